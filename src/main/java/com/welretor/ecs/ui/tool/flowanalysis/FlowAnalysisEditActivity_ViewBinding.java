/*
 * Connects a FlowAnalysisEditActivity to its layout. The constructor looks up fifteen views in the
 * source view by id, casts each one and stores it in the activity's fields, then attaches click
 * listeners to four of them. Clicks on the country, use and traffic phase text views go to the
 * activity's viewClick with the clicked view, while the calculation button calls calculation with
 * no argument. unbind reverses this and may run only once per binding; afterwards the activity's
 * view fields are null.
 */
package com.welretor.ecs.ui.tool.flowanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class FlowAnalysisEditActivity_ViewBinding<T extends FlowAnalysisEditActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same holds for
   * the other three view fields below.
   */
  private View countryTvView;

  private View useTvView;

  private View trafficPhaseTvView;

  private View calculationBtnView;

  /**
   * Must run on the UI thread, with source already holding the inflated layout. Each lookup throws
   * if its id is missing or the view is not of the requested type, so the layout and these fields
   * must change together.
   */
  @UiThread
  public FlowAnalysisEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.project_name_tv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'project_name_tv'", EditText.class);
    View view;
    // A clickable view is first found as a plain View so one reference can fill the typed field
    // and also carry the listener. The description string names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.country_tv, "field 'country_tv' and method 'viewClick'");
    target.country_tv = Utils.castView(view, R.id.country_tv, "field 'country_tv'", TextView.class);
    countryTvView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // pending, so a rapid double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.project_address_tv = Utils.findRequiredViewAsType(source, R.id.project_address_tv, "field 'project_address_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.use_tv, "field 'use_tv' and method 'viewClick'");
    target.use_tv = Utils.castView(view, R.id.use_tv, "field 'use_tv'", TextView.class);
    useTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.population_tv = Utils.findRequiredViewAsType(source, R.id.population_tv, "field 'population_tv'", EditText.class);
    target.qty_number_of_floors_tv = Utils.findRequiredViewAsType(source, R.id.qty_number_of_floors_tv, "field 'qty_number_of_floors_tv'", TextView.class);
    target.dim_travel_height_h_tv = Utils.findRequiredViewAsType(source, R.id.dim_travel_height_h_tv, "field 'dim_travel_height_h_tv'", TextView.class);
    target.nstop_tv = Utils.findRequiredViewAsType(source, R.id.nstop_tv, "field 'nstop_tv'", TextView.class);
    target.qty_emergency_space = Utils.findRequiredViewAsType(source, R.id.qty_emergency_space, "field 'qty_emergency_space'", TextView.class);
    view = Utils.findRequiredView(source, R.id.traffic_phase_tv, "field 'traffic_phase_tv' and method 'viewClick'");
    target.traffic_phase_tv = Utils.castView(view, R.id.traffic_phase_tv, "field 'traffic_phase_tv'", TextView.class);
    trafficPhaseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.print1_tv = Utils.findRequiredViewAsType(source, R.id.print1_tv, "field 'print1_tv'", TextView.class);
    target.print2_tv = Utils.findRequiredViewAsType(source, R.id.print2_tv, "field 'print2_tv'", TextView.class);
    target.print3_tv = Utils.findRequiredViewAsType(source, R.id.print3_tv, "field 'print3_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calculation_btn, "field 'calculation_btn' and method 'calculation'");
    target.calculation_btn = Utils.castView(view, R.id.calculation_btn, "field 'calculation_btn'", Button.class);
    calculationBtnView = view;
    // This handler ignores the clicked view and calls calculation directly, unlike the three text
    // views, which pass the view to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the null check can reject a repeated unbind before
    // any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.project_name_tv = null;
    target.country_tv = null;
    target.project_address_tv = null;
    target.use_tv = null;
    target.population_tv = null;
    target.qty_number_of_floors_tv = null;
    target.dim_travel_height_h_tv = null;
    target.nstop_tv = null;
    target.qty_emergency_space = null;
    target.traffic_phase_tv = null;
    target.print1_tv = null;
    target.print2_tv = null;
    target.print3_tv = null;
    target.calculation_btn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    countryTvView.setOnClickListener(null);
    countryTvView = null;
    useTvView.setOnClickListener(null);
    useTvView = null;
    trafficPhaseTvView.setOnClickListener(null);
    trafficPhaseTvView = null;
    calculationBtnView.setOnClickListener(null);
    calculationBtnView = null;

    this.target = null;
  }
}
