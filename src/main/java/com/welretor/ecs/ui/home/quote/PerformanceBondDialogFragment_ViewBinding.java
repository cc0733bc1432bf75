/*
 * Connects a PerformanceBondDialogFragment to views under a source view and releases them on
 * unbind. Construction fills ten fragment fields from required ids; any missing id or wrong widget
 * type throws IllegalStateException before the fragment can use a half-filled form. Five text
 * views get debounced click listeners that all call the fragment's onClick(View). unbind nulls the
 * fields, detaches those listeners and then clears target, so it works only once per binding.
 */
package com.welretor.ecs.ui.home.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class PerformanceBondDialogFragment_ViewBinding<T extends PerformanceBondDialogFragment> implements Unbinder {
  protected T target;

  /**
   * One stored view per click-wired id, five in all, kept so unbind can remove listeners
   * independently of the fragment's fields.
   */
  private View performanceBondTvView;

  private View payTypeTvView;

  private View letterFormatTvView;

  private View letterTermTvView;

  private View saveTvView;

  @UiThread
  public PerformanceBondDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports the field and method named in the message when the id is absent.
    // castView then checks that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.performance_bond_tv, "field 'performance_bond_tv' and method 'onClick'");
    target.performance_bond_tv = Utils.castView(view, R.id.performance_bond_tv, "field 'performance_bond_tv'", TextView.class);
    performanceBondTvView = view;
    // Every listener passes the clicked view to the same onClick(View). For example, a tap on
    // letter_term_tv reaches onClick with that view, and the fragment must pick the branch by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit fields get no listener: findRequiredViewAsType does the lookup and the EditText
    // check in one step.
    target.bid_cost_et = Utils.findRequiredViewAsType(source, R.id.bid_cost_et, "field 'bid_cost_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv' and method 'onClick'");
    target.pay_type_tv = Utils.castView(view, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    payTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payee_et = Utils.findRequiredViewAsType(source, R.id.payee_et, "field 'payee_et'", EditText.class);
    target.after_paycost_et = Utils.findRequiredViewAsType(source, R.id.after_paycost_et, "field 'after_paycost_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.letter_format_tv, "field 'letter_format_tv' and method 'onClick'");
    target.letter_format_tv = Utils.castView(view, R.id.letter_format_tv, "field 'letter_format_tv'", TextView.class);
    letterFormatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.letter_term_tv, "field 'letter_term_tv' and method 'onClick'");
    target.letter_term_tv = Utils.castView(view, R.id.letter_term_tv, "field 'letter_term_tv'", TextView.class);
    letterTermTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.return_condition_et = Utils.findRequiredViewAsType(source, R.id.return_condition_et, "field 'return_condition_et'", EditText.class);
    target.remarks_et = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarks_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is set to null only at the end of this method, so the
    // first call always passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.performance_bond_tv = null;
    target.bid_cost_et = null;
    target.pay_type_tv = null;
    target.payee_et = null;
    target.after_paycost_et = null;
    target.letter_format_tv = null;
    target.letter_term_tv = null;
    target.return_condition_et = null;
    target.remarks_et = null;
    target.save_tv = null;

    // Listeners are removed before the stored views are dropped. Otherwise the views would keep
    // the anonymous listeners and, through them, the captured target.
    performanceBondTvView.setOnClickListener(null);
    performanceBondTvView = null;
    payTypeTvView.setOnClickListener(null);
    payTypeTvView = null;
    letterFormatTvView.setOnClickListener(null);
    letterFormatTvView = null;
    letterTermTvView.setOnClickListener(null);
    letterTermTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;

    this.target = null;
  }
}
