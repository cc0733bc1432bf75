/*
 * Binds an EscParametersFragment to its inflated view. Seven views go straight into the fragment's
 * fields, while the basic area, well area and calculate views get debounced click listeners that
 * call basicAreaAction, wellAreaAction and calculatePrice with no argument. The listeners hold the
 * fragment passed to the constructor, so unbind must both null the fields and remove the
 * listeners; calling it a second time throws.
 */
package com.welretor.ecs.ui.home.escscheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class EscParametersFragment_ViewBinding<T extends EscParametersFragment> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  protected T target;

  private View basicAreaLayoutView;

  private View wellAreaLayoutView;

  private View calculateTvView;

  @UiThread
  public EscParametersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.basic_params_layout = Utils.findRequiredViewAsType(source, R.id.basic_params_layout, "field 'basic_params_layout'", LinearLayout.class);
    target.well_params_layout = Utils.findRequiredViewAsType(source, R.id.well_params_layout, "field 'well_params_layout'", LinearLayout.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", RelativeLayout.class);
    target.basic_expand_iv = Utils.findRequiredViewAsType(source, R.id.basic_expand_iv, "field 'basic_expand_iv'", ImageView.class);
    target.well_expand_iv = Utils.findRequiredViewAsType(source, R.id.well_expand_iv, "field 'well_expand_iv'", ImageView.class);
    target.escalator_iv = Utils.findRequiredViewAsType(source, R.id.escalator_iv, "field 'escalator_iv'", ImageView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // basic_area_layout has no field. basicAreaLayoutView is its only reference and is used to clear
    // the listener later.
    View view = Utils.findRequiredView(source, R.id.basic_area_layout, "method 'basicAreaAction'");
    basicAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicAreaAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.well_area_layout, "method 'wellAreaAction'");
    wellAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wellAreaAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.calculate_tv, "method 'calculatePrice'");
    calculateTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // step it posts after each click, so a fast double tap on calculate_tv calls calculatePrice
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculatePrice();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit a NullPointerException on the
    // already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basic_params_layout = null;
    target.well_params_layout = null;
    target.image_layout = null;
    target.basic_expand_iv = null;
    target.well_expand_iv = null;
    target.escalator_iv = null;
    target.price_tv = null;

    basicAreaLayoutView.setOnClickListener(null);
    basicAreaLayoutView = null;
    wellAreaLayoutView.setOnClickListener(null);
    wellAreaLayoutView = null;
    calculateTvView.setOnClickListener(null);
    calculateTvView = null;

    this.target = null;
  }
}
