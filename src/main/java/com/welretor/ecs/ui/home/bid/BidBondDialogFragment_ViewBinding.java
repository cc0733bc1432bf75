/*
 * Binds BidBondDialogFragment's six edit fields and four clickable text views from the given
 * source view. All four click sources forward to the same onClick with the view that was tapped,
 * so that view is the only thing that tells them apart here. unbind nulls the ten fields, detaches
 * the four listeners and clears the target. After that, a second call throws.
 */
package com.welretor.ecs.ui.home.bid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class BidBondDialogFragment_ViewBinding<T extends BidBondDialogFragment> implements Unbinder {
  protected T target;

  /**
   * One reference per click source, each kept only so unbind can remove its listener.
   */
  private View accountDateView;
  private View applypayDateView;
  private View bidpayTypeView;
  private View saveView;

  @UiThread
  public BidBondDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once and then cast, since each is stored in a field and also
    // receives a listener. These lookups are interleaved with the plain edit-field lookups, and
    // each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.account_date_tv, "field 'account_date_tv' and method 'onClick'");
    target.account_date_tv = Utils.castView(view, R.id.account_date_tv, "field 'account_date_tv'", TextView.class);
    accountDateView = view;
    // Each debouncing listener ignores taps that arrive before the earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.company_afford_et = Utils.findRequiredViewAsType(source, R.id.company_afford_et, "field 'company_afford_et'", EditText.class);
    target.agent_afford_et = Utils.findRequiredViewAsType(source, R.id.agent_afford_et, "field 'agent_afford_et'", EditText.class);
    target.total_cost_et = Utils.findRequiredViewAsType(source, R.id.total_cost_et, "field 'total_cost_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.applypay_date_tv, "field 'applypay_date_tv' and method 'onClick'");
    target.applypay_date_tv = Utils.castView(view, R.id.applypay_date_tv, "field 'applypay_date_tv'", TextView.class);
    applypayDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.return_term_et = Utils.findRequiredViewAsType(source, R.id.return_term_et, "field 'return_term_et'", EditText.class);
    target.return_cyc_et = Utils.findRequiredViewAsType(source, R.id.return_cyc_et, "field 'return_cyc_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bidpay_type_tv, "field 'bidpay_type_tv' and method 'onClick'");
    target.bidpay_type_tv = Utils.castView(view, R.id.bidpay_type_tv, "field 'bidpay_type_tv'", TextView.class);
    bidpayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_remark_et = Utils.findRequiredViewAsType(source, R.id.pay_remark_et, "field 'pay_remark_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveView = view;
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
    // A null target marks bindings as already cleared, so a repeated unbind fails instead of
    // working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.account_date_tv = null;
    target.company_afford_et = null;
    target.agent_afford_et = null;
    target.total_cost_et = null;
    target.applypay_date_tv = null;
    target.return_term_et = null;
    target.return_cyc_et = null;
    target.bidpay_type_tv = null;
    target.pay_remark_et = null;
    target.save_tv = null;

    // Detaching the listeners releases each anonymous listener's captured reference to the
    // fragment.
    accountDateView.setOnClickListener(null);
    accountDateView = null;
    applypayDateView.setOnClickListener(null);
    applypayDateView = null;
    bidpayTypeView.setOnClickListener(null);
    bidpayTypeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
