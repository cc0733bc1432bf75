/*
 * Connects a NewFlowAnalysisActivity to its layout. The constructor stores the calculation button
 * and four text views in the activity's fields. It makes the button, the detail icon and the first
 * target layout all call the activity's onClick with the clicked view. The detail icon and target
 * layout have no field in the activity and are kept here only so unbind can detach their
 * listeners. unbind nulls the activity's fields, removes the three listeners and may run only
 * once.
 */
package com.welretor.ecs.ui.tool.flowanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class NewFlowAnalysisActivity_ViewBinding<T extends NewFlowAnalysisActivity> implements Unbinder {
  protected T target;

  private View calculationBtnView;

  private View detailIvView;

  private View target1LayoutView;

  @UiThread
  public NewFlowAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All three listeners pass the clicked view through unchanged, which is how onClick picks its
    // branch by id.
    view = Utils.findRequiredView(source, R.id.calculation_btn, "field 'calculation_btn' and method 'onClick'");
    target.calculation_btn = Utils.castView(view, R.id.calculation_btn, "field 'calculation_btn'", Button.class);
    calculationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.environment_param_tv = Utils.findRequiredViewAsType(source, R.id.environment_param_tv, "field 'environment_param_tv'", TextView.class);
    target.param1_tv = Utils.findRequiredViewAsType(source, R.id.param1_tv, "field 'param1_tv'", TextView.class);
    target.param2_tv = Utils.findRequiredViewAsType(source, R.id.param2_tv, "field 'param2_tv'", TextView.class);
    target.param3_tv = Utils.findRequiredViewAsType(source, R.id.param3_tv, "field 'param3_tv'", TextView.class);
    // These two views must exist in the layout even though the activity stores no reference to
    // them; the lookup throws otherwise.
    view = Utils.findRequiredView(source, R.id.detail_iv, "method 'onClick'");
    detailIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.target1_layout, "method 'onClick'");
    target1LayoutView = view;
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
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.calculation_btn = null;
    target.environment_param_tv = null;
    target.param1_tv = null;
    target.param2_tv = null;
    target.param3_tv = null;

    calculationBtnView.setOnClickListener(null);
    calculationBtnView = null;
    detailIvView.setOnClickListener(null);
    detailIvView = null;
    target1LayoutView.setOnClickListener(null);
    target1LayoutView = null;

    this.target = null;
  }
}
