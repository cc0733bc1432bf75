/*
 * Binds a DecorationFragment's fields and click handlers to the views inside a given root view.
 * The constructor looks up each required view by id and assigns it to the matching field on the
 * target. It wires debounced click listeners to target.onClick, switchAction or cadAction, and
 * keeps each clickable view in a private field. unbind must be called at most once: it nulls the
 * target's fields, detaches every listener through those saved views, and then drops the target.
 */
package com.welretor.ecs.ui.home.scheme.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class DecorationFragment_ViewBinding<T extends DecorationFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These view references exist only so unbind can remove the listeners. Six of the nine buttons
   * have no field on the target, so these fields are their only handle.
   */
  private View partExpandBtnView;

  private View arBtnView;

  private View arDoorBtnView;

  private View switchBtnView;

  private View cadBtnView;

  private View searchBtnView;

  private View backCarBtnView;

  private View arPhotographScreenshotBtnView;

  private View arShowCarBtnView;

  @UiThread
  public DecorationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string is used in Butter Knife's error if the id is not found under source
    // or has the wrong type.
    target.part_rv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'part_rv'", RecyclerView.class);
    target.part_content_rv = Utils.findRequiredViewAsType(source, R.id.part_content_rv, "field 'part_content_rv'", RecyclerView.class);
    target.vr_layout = Utils.findRequiredViewAsType(source, R.id.vr_layout, "field 'vr_layout'", RelativeLayout.class);
    // One local variable is reused for every clickable view: find the view once, optionally cast
    // it into a target field, remember it, then attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.part_expand_btn, "field 'part_expand_btn' and method 'onClick'");
    target.part_expand_btn = Utils.castView(view, R.id.part_expand_btn, "field 'part_expand_btn'", ImageView.class);
    partExpandBtnView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click's
    // re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Several buttons share this one handler; passing the clicked view lets the target tell
        // which button fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_btn, "field 'ar_btn' and method 'onClick'");
    target.ar_btn = Utils.castView(view, R.id.ar_btn, "field 'ar_btn'", Button.class);
    arBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_door_btn, "field 'ar_door_btn' and method 'onClick'");
    target.ar_door_btn = Utils.castView(view, R.id.ar_door_btn, "field 'ar_door_btn'", Button.class);
    arDoorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.default_car_iv = Utils.findRequiredViewAsType(source, R.id.default_car_iv, "field 'default_car_iv'", ImageView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.car_toolbtn_layout = Utils.findRequiredViewAsType(source, R.id.car_toolbtn_layout, "field 'car_toolbtn_layout'", LinearLayout.class);
    target.ar_toolbtn_layout = Utils.findRequiredViewAsType(source, R.id.ar_toolbtn_layout, "field 'ar_toolbtn_layout'", LinearLayout.class);
    // switch_btn gets a click handler but no field on the target.
    view = Utils.findRequiredView(source, R.id.switch_btn, "method 'switchAction'");
    switchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClick, switchAction and cadAction receive no view argument.
        target.switchAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.cad_btn, "method 'cadAction'");
    cadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cadAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_car_btn, "method 'onClick'");
    backCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_photograph_screenshot_btn, "method 'onClick'");
    arPhotographScreenshotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_show_car_btn, "method 'onClick'");
    arShowCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the target from holding the view hierarchy once it is no longer
    // needed.
    target.part_rv = null;
    target.part_content_rv = null;
    target.vr_layout = null;
    target.part_expand_btn = null;
    target.ar_btn = null;
    target.ar_door_btn = null;
    target.default_car_iv = null;
    target.bottom_layout = null;
    target.car_toolbtn_layout = null;
    target.ar_toolbtn_layout = null;

    // Each listener is an anonymous class that captures target, so removing the listener breaks
    // the view's path back to the fragment.
    partExpandBtnView.setOnClickListener(null);
    partExpandBtnView = null;
    arBtnView.setOnClickListener(null);
    arBtnView = null;
    arDoorBtnView.setOnClickListener(null);
    arDoorBtnView = null;
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    cadBtnView.setOnClickListener(null);
    cadBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    backCarBtnView.setOnClickListener(null);
    backCarBtnView = null;
    arPhotographScreenshotBtnView.setOnClickListener(null);
    arPhotographScreenshotBtnView = null;
    arShowCarBtnView.setOnClickListener(null);
    arShowCarBtnView = null;

    // Cleared last, after all the views are released, so the guard at the top rejects any later
    // call.
    this.target = null;
  }
}
