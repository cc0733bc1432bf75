/*
 * Binds the views of a QuickSchemeQuoteActivity layout to the activity's fields and routes clicks
 * on seven of them to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view under source by id, assigns it to a target field where there is one, and keeps its
 * own reference to each clickable view so its listener can be removed later. Every click goes
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The
 * constructor must run once before unbind, and unbind may run only once, because a second call
 * throws.
 */
package com.welretor.ecs.ui.home.scheme_agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.welretor.ecs.R;

public class QuickSchemeQuoteActivity_ViewBinding<T extends QuickSchemeQuoteActivity> implements Unbinder {
  /**
   * The bound activity, held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here apart from the target's fields so unbind can detach their
   * listeners; open_detail_params_layout and confirm_btn have no target field, so these fields are
   * the binding's only references to them.
   */
  private View roomTvView;

  private View categoryTvView;

  private View loadTvView;

  private View speedTvView;

  private View decorationConfigTvView;

  private View openDetailParamsLayoutView;

  private View confirmBtnView;

  /**
   * Must run on the UI thread, with source as the root searched for every id; a missing id or a
   * view of the wrong type makes Utils throw, leaving the fields assigned before it already set on
   * the target.
   */
  @UiThread
  public QuickSchemeQuoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.width_et = Utils.findRequiredViewAsType(source, R.id.width_et, "field 'width_et'", EditText.class);
    target.depth_et = Utils.findRequiredViewAsType(source, R.id.depth_et, "field 'depth_et'", EditText.class);
    target.layer_et = Utils.findRequiredViewAsType(source, R.id.layer_et, "field 'layer_et'", EditText.class);
    target.layer_sb = Utils.findRequiredViewAsType(source, R.id.layer_sb, "field 'layer_sb'", IndicatorSeekBar.class);
    target.depth_sb = Utils.findRequiredViewAsType(source, R.id.depth_sb, "field 'depth_sb'", IndicatorSeekBar.class);
    target.width_sb = Utils.findRequiredViewAsType(source, R.id.width_sb, "field 'width_sb'", IndicatorSeekBar.class);
    // Reused for each clickable view: it is found once untyped, cast for the target field, saved
    // for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.room_tv, "field 'room_tv' and method 'roomAction'");
    target.room_tv = Utils.castView(view, R.id.room_tv, "field 'room_tv'", TextView.class);
    roomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before handing it to roomAction;
        // its string and index arguments only name the listener method and the handler parameter
        // in the error message.
        target.roomAction(Utils.<TextView>castParam(p0, "doClick", 0, "roomAction", 0));
      }
    });
    target.room_layout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'room_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.category_tv, "field 'category_tv' and method 'categoryAction'");
    target.category_tv = Utils.castView(view, R.id.category_tv, "field 'category_tv'", TextView.class);
    categoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryAction(Utils.<TextView>castParam(p0, "doClick", 0, "categoryAction", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.load_tv, "field 'load_tv' and method 'loadAction'");
    target.load_tv = Utils.castView(view, R.id.load_tv, "field 'load_tv'", TextView.class);
    loadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAction(Utils.<TextView>castParam(p0, "doClick", 0, "loadAction", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_tv, "field 'speed_tv' and method 'speedAction'");
    target.speed_tv = Utils.castView(view, R.id.speed_tv, "field 'speed_tv'", TextView.class);
    speedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedAction(Utils.<TextView>castParam(p0, "doClick", 0, "speedAction", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.decoration_config_tv, "field 'decoration_config_tv' and method 'decorationConfigAction'");
    target.decoration_config_tv = Utils.castView(view, R.id.decoration_config_tv, "field 'decoration_config_tv'", TextView.class);
    decorationConfigTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decorationConfigAction(Utils.<TextView>castParam(p0, "doClick", 0, "decorationConfigAction", 0));
      }
    });
    target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", LinearLayout.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.speed_layout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'speed_layout'", LinearLayout.class);
    target.decoration_config_layout = Utils.findRequiredViewAsType(source, R.id.decoration_config_layout, "field 'decoration_config_layout'", LinearLayout.class);
    // This layout is bound only for its click, so the activity gets no field for it, and
    // openDetailParamsLayout takes no argument.
    view = Utils.findRequiredView(source, R.id.open_detail_params_layout, "method 'openDetailParamsLayout'");
    openDetailParamsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetailParamsLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'confirmAction'");
    confirmBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.width_et = null;
    target.depth_et = null;
    target.layer_et = null;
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
    target.decoration_config_layout = null;

    // Each listener is cleared before the saved reference is dropped, because once the reference
    // is null the view can no longer be reached from here.
    roomTvView.setOnClickListener(null);
    roomTvView = null;
    categoryTvView.setOnClickListener(null);
    categoryTvView = null;
    loadTvView.setOnClickListener(null);
    loadTvView = null;
    speedTvView.setOnClickListener(null);
    speedTvView = null;
    decorationConfigTvView.setOnClickListener(null);
    decorationConfigTvView = null;
    openDetailParamsLayoutView.setOnClickListener(null);
    openDetailParamsLayoutView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    // Nulled last, so a second call to unbind fails the check at the top instead of touching the
    // cleared views.
    this.target = null;
  }
}
