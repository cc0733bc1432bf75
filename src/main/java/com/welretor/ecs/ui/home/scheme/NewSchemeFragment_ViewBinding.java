/*
 * Connects NewSchemeFragment's inputs (a SeekSpiderWeb, four EditTexts, four IndicatorSeekBars,
 * several LinearLayouts and five TextViews) to its fields. It also attaches debounced click
 * listeners that route taps on the five TextViews and the confirm button to the fragment's action
 * methods. The six clickable views are also kept in private fields, so unbind() can detach their
 * listeners after the target's fields are gone. unbind() nulls every bound field, removes the
 * listeners and drops the target, and it must run only once.
 */
package com.welretor.ecs.ui.home.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.welretor.ecs.R;
import com.welretor.ecs.widget.SeekSpiderWeb;

public class NewSchemeFragment_ViewBinding<T extends NewSchemeFragment> implements Unbinder {
  protected T target;

  /**
   * These six fields hold the views that received click listeners, so unbind() can still reach
   * them to remove those listeners.
   */
  private View roomView;

  private View categoryView;

  private View loadView;

  private View speedView;

  private View decorationConfigView;

  private View confirmView;

  @UiThread
  public NewSchemeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The view local is reused for each view that needs both a field and a click listener: it is
    // looked up once and then cast and wired.
    View view;
    target.spw = Utils.findRequiredViewAsType(source, R.id.spw, "field 'spw'", SeekSpiderWeb.class);
    target.width_et = Utils.findRequiredViewAsType(source, R.id.width_et, "field 'width_et'", EditText.class);
    target.depth_et = Utils.findRequiredViewAsType(source, R.id.depth_et, "field 'depth_et'", EditText.class);
    target.layer_et = Utils.findRequiredViewAsType(source, R.id.layer_et, "field 'layer_et'", EditText.class);
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
    target.price_sb = Utils.findRequiredViewAsType(source, R.id.price_sb, "field 'price_sb'", IndicatorSeekBar.class);
    target.layer_sb = Utils.findRequiredViewAsType(source, R.id.layer_sb, "field 'layer_sb'", IndicatorSeekBar.class);
    target.depth_sb = Utils.findRequiredViewAsType(source, R.id.depth_sb, "field 'depth_sb'", IndicatorSeekBar.class);
    target.width_sb = Utils.findRequiredViewAsType(source, R.id.width_sb, "field 'width_sb'", IndicatorSeekBar.class);
    // The description names both the field and the method, so a missing id produces an error that
    // mentions both.
    view = Utils.findRequiredView(source, R.id.room_tv, "field 'room_tv' and method 'roomAction'");
    // castView fails if room_tv is not a TextView.
    target.room_tv = Utils.castView(view, R.id.room_tv, "field 'room_tv'", TextView.class);
    roomView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled. This keeps quick double taps from firing an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for roomAction's parameter. If the cast
        // does not fit, it throws an error naming doClick and roomAction.
        target.roomAction(Utils.<TextView>castParam(p0, "doClick", 0, "roomAction", 0));
      }
    });
    target.room_layout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'room_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.category_tv, "field 'category_tv' and method 'categoryAction'");
    target.category_tv = Utils.castView(view, R.id.category_tv, "field 'category_tv'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryAction(Utils.<TextView>castParam(p0, "doClick", 0, "categoryAction", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.load_tv, "field 'load_tv' and method 'loadAction'");
    target.load_tv = Utils.castView(view, R.id.load_tv, "field 'load_tv'", TextView.class);
    loadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAction(Utils.<TextView>castParam(p0, "doClick", 0, "loadAction", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_tv, "field 'speed_tv' and method 'speedAction'");
    target.speed_tv = Utils.castView(view, R.id.speed_tv, "field 'speed_tv'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedAction(Utils.<TextView>castParam(p0, "doClick", 0, "speedAction", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.decoration_config_tv, "field 'decoration_config_tv' and method 'decorationConfigAction'");
    target.decoration_config_tv = Utils.castView(view, R.id.decoration_config_tv, "field 'decoration_config_tv'", TextView.class);
    decorationConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decorationConfigAction(Utils.<TextView>castParam(p0, "doClick", 0, "decorationConfigAction", 0));
      }
    });
    target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", LinearLayout.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.speed_layout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'speed_layout'", LinearLayout.class);
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
    target.price_title_layout = Utils.findRequiredViewAsType(source, R.id.price_title_layout, "field 'price_title_layout'", LinearLayout.class);
    target.load_speed_layout = Utils.findRequiredViewAsType(source, R.id.load_speed_layout, "field 'load_speed_layout'", LinearLayout.class);
    target.decoration_layout = Utils.findRequiredViewAsType(source, R.id.decoration_layout, "field 'decoration_layout'", LinearLayout.class);
    target.decoration_config_layout = Utils.findRequiredViewAsType(source, R.id.decoration_config_layout, "field 'decoration_config_layout'", LinearLayout.class);
    // confirm_btn is not stored on the fragment, so it is looked up only to hold its listener.
    // confirmAction takes no arguments, so no parameter is cast.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'confirmAction'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment drop its references to the views once they are
    // no longer needed.
    target.spw = null;
    target.width_et = null;
    target.depth_et = null;
    target.layer_et = null;
    target.price_et = null;
    target.price_sb = null;
    target.layer_sb = null;
    target.depth_sb = null;
    target.width_sb = null;
    target.room_tv = null;
    target.room_layout = null;
    target.category_tv = null;
    target.load_tv = null;
    target.speed_tv = null;
    target.decoration_config_tv = null;
    target.category_layout = null;
    target.load_layout = null;
    target.speed_layout = null;
    target.price_layout = null;
    target.price_title_layout = null;
    target.load_speed_layout = null;
    target.decoration_layout = null;
    target.decoration_config_layout = null;

    // The listeners are removed through the private view fields, because the matching target
    // fields were already nulled above and confirm_btn never had one.
    roomView.setOnClickListener(null);
    roomView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    loadView.setOnClickListener(null);
    loadView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    decorationConfigView.setOnClickListener(null);
    decorationConfigView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The target is cleared last. This is what makes a later unbind() call throw.
    this.target = null;
  }
}
