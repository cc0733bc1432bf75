/*
 * Fills an LDSStandardDrawingActivity's view fields from a layout and connects its click handlers,
 * then undoes both in unbind. The constructor looks up each id under source, stores typed
 * references in the target's fields and attaches debounced listeners that call target methods.
 * Views that only take clicks are also kept in private fields so that unbind can detach their
 * listeners. The binding is used once: construct it after the layout exists, then call unbind
 * once, since a second call throws.
 */
package com.welretor.ecs.ui.tool.lds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class LDSStandardDrawingActivity_ViewBinding<T extends LDSStandardDrawingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is reset to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these view fields exists so unbind can remove the click listener that the constructor
   * set on that view.
   */
  private View productNameTvView;

  private View productTypeTvView;

  private View loadTvView;

  private View speedTvView;

  private View openModeTvView;

  private View doorWayWidthTvView;

  private View doorWayHeightTvView;

  private View perforationDoorTvView;

  /**
   * These three views have no matching field in the target; they are bound only to route clicks.
   */
  private View rlSearchView;

  private View searchBtnView;

  private View clearBtnView;

  /**
   * Annotated for the UI thread because it reads views and sets listeners. A missing id, or a view
   * of the wrong class, makes the lookup throw, so the layout must contain every id below.
   */
  @UiThread
  public LDSStandardDrawingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field, so an error for a missing or mismatched view says
    // which binding failed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_panel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'll_panel'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // The view is looked up and then cast in two steps because the untyped reference is also
    // needed for the listener and for productNameTvView.
    view = Utils.findRequiredView(source, R.id.product_name_tv, "field 'product_name_tv' and method 'dropDownView'");
    target.product_name_tv = Utils.castView(view, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    productNameTvView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous click's
    // re-enable has been posted back to the main thread, so a fast double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The seven drop-down fields share dropDownView, and the clicked view is passed so the
        // handler can tell which one was tapped.
        target.dropDownView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ProductType_tv, "field 'ProductType_tv' and method 'dropDownView'");
    target.ProductType_tv = Utils.castView(view, R.id.ProductType_tv, "field 'ProductType_tv'", TextView.class);
    productTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dropDownView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_tv, "field 'load_tv' and method 'dropDownView'");
    target.load_tv = Utils.castView(view, R.id.load_tv, "field 'load_tv'", TextView.class);
    loadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dropDownView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_tv, "field 'speed_tv' and method 'dropDownView'");
    target.speed_tv = Utils.castView(view, R.id.speed_tv, "field 'speed_tv'", TextView.class);
    speedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dropDownView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_mode_tv, "field 'open_mode_tv' and method 'dropDownView'");
    target.open_mode_tv = Utils.castView(view, R.id.open_mode_tv, "field 'open_mode_tv'", TextView.class);
    openModeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dropDownView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_way_width_tv, "field 'door_way_width_tv' and method 'dropDownView'");
    target.door_way_width_tv = Utils.castView(view, R.id.door_way_width_tv, "field 'door_way_width_tv'", TextView.class);
    doorWayWidthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dropDownView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_way_height_tv, "field 'door_way_height_tv' and method 'dropDownView'");
    target.door_way_height_tv = Utils.castView(view, R.id.door_way_height_tv, "field 'door_way_height_tv'", TextView.class);
    doorWayHeightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dropDownView(clickedView);
      }
    });
    // The perforation field is the only TextView here that uses perforation instead of
    // dropDownView.
    view = Utils.findRequiredView(source, R.id.perforation_door_tv, "field 'perforation_door_tv' and method 'perforation'");
    target.perforation_door_tv = Utils.castView(view, R.id.perforation_door_tv, "field 'perforation_door_tv'", TextView.class);
    perforationDoorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.perforation(clickedView);
      }
    });
    // These input fields are only looked up; no listener is attached, so their values must be read
    // by the activity itself.
    target.hoistway_width_tv = Utils.findRequiredViewAsType(source, R.id.hoistway_width_tv, "field 'hoistway_width_tv'", EditText.class);
    target.hoistway_depth_tv = Utils.findRequiredViewAsType(source, R.id.hoistway_depth_tv, "field 'hoistway_depth_tv'", EditText.class);
    target.car_width_tv = Utils.findRequiredViewAsType(source, R.id.car_width_tv, "field 'car_width_tv'", EditText.class);
    target.car_depth_tv = Utils.findRequiredViewAsType(source, R.id.car_depth_tv, "field 'car_depth_tv'", EditText.class);
    target.top_height_tv = Utils.findRequiredViewAsType(source, R.id.top_height_tv, "field 'top_height_tv'", EditText.class);
    target.number_of_floors_tv = Utils.findRequiredViewAsType(source, R.id.number_of_floors_tv, "field 'number_of_floors_tv'", EditText.class);
    target.pit_depth_tv = Utils.findRequiredViewAsType(source, R.id.pit_depth_tv, "field 'pit_depth_tv'", EditText.class);
    target.rise_tv = Utils.findRequiredViewAsType(source, R.id.rise_tv, "field 'rise_tv'", EditText.class);
    // The description mentions only a method because no field receives this view; openView gets no
    // argument.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'openView'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openView();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_btn, "method 'clear'");
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // A second call finds target already null and fails here instead of touching fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer refers to the views of a layout it has
    // left.
    target.recyclerView = null;
    target.toolbar = null;
    target.ll_panel = null;
    target.iv_close = null;
    target.product_name_tv = null;
    target.ProductType_tv = null;
    target.load_tv = null;
    target.speed_tv = null;
    target.open_mode_tv = null;
    target.door_way_width_tv = null;
    target.door_way_height_tv = null;
    target.perforation_door_tv = null;
    target.hoistway_width_tv = null;
    target.hoistway_depth_tv = null;
    target.car_width_tv = null;
    target.car_depth_tv = null;
    target.top_height_tv = null;
    target.number_of_floors_tv = null;
    target.pit_depth_tv = null;
    target.rise_tv = null;

    // Each listener captured target when it was created, so leaving it on the view would keep the
    // activity reachable through that view.
    productNameTvView.setOnClickListener(null);
    productNameTvView = null;
    productTypeTvView.setOnClickListener(null);
    productTypeTvView = null;
    loadTvView.setOnClickListener(null);
    loadTvView = null;
    speedTvView.setOnClickListener(null);
    speedTvView = null;
    openModeTvView.setOnClickListener(null);
    openModeTvView = null;
    doorWayWidthTvView.setOnClickListener(null);
    doorWayWidthTvView = null;
    doorWayHeightTvView.setOnClickListener(null);
    doorWayHeightTvView = null;
    perforationDoorTvView.setOnClickListener(null);
    perforationDoorTvView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;

    // Setting target to null is the marker that the check at the top of unbind reads.
    this.target = null;
  }
}
