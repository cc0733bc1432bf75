/*
 * Binds an AccountPaymentOtherDetailActivity to its layout. The toolbar, the display TextViews and
 * six EditText inputs are looked up and stored in the activity's fields, and three views get
 * debounced listeners. The invoice attribution text, the payment remark text and the save button
 * all forward to the same onClick(View), passing the tapped view. unbind nulls every field,
 * removes the three listeners and then clears target, and may be called only once.
 */
package com.welretor.ecs.ui.home.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class AccountPaymentOtherDetailActivity_ViewBinding<T extends AccountPaymentOtherDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Listener holders for the three clickable views, read by unbind after the activity's own fields
   * have been nulled.
   */
  private View invoiceAttributionTvView;

  private View paymentRemarkTvView;

  private View saveBtnView;

  @UiThread
  public AccountPaymentOtherDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.serial_number_tv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serial_number_tv'", TextView.class);
    target.term_number_tv = Utils.findRequiredViewAsType(source, R.id.term_number_tv, "field 'term_number_tv'", TextView.class);
    target.original_money_tv = Utils.findRequiredViewAsType(source, R.id.original_money_tv, "field 'original_money_tv'", TextView.class);
    target.branch_tv = Utils.findRequiredViewAsType(source, R.id.branch_tv, "field 'branch_tv'", TextView.class);
    target.import_place_tv = Utils.findRequiredViewAsType(source, R.id.import_place_tv, "field 'import_place_tv'", TextView.class);
    target.pay_date_tv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'pay_date_tv'", TextView.class);
    target.remittance_unit_tv = Utils.findRequiredViewAsType(source, R.id.remittance_unit_tv, "field 'remittance_unit_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view once
    // and castView checks it is a TextView before it is stored.
    View view = Utils.findRequiredView(source, R.id.invoice_attribution_tv, "field 'invoice_attribution_tv' and method 'onClick'");
    target.invoice_attribution_tv = Utils.castView(view, R.id.invoice_attribution_tv, "field 'invoice_attribution_tv'", TextView.class);
    invoiceAttributionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the raw view, not a cast one, because onClick is shared with save_btn and takes a
        // plain View.
        target.onClick(p0);
      }
    });
    target.rest_money_tv = Utils.findRequiredViewAsType(source, R.id.rest_money_tv, "field 'rest_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_remark_tv, "field 'payment_remark_tv' and method 'onClick'");
    target.payment_remark_tv = Utils.castView(view, R.id.payment_remark_tv, "field 'payment_remark_tv'", TextView.class);
    paymentRemarkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allot_et = Utils.findRequiredViewAsType(source, R.id.allot_et, "field 'allot_et'", EditText.class);
    target.info_supporter_et = Utils.findRequiredViewAsType(source, R.id.info_supporter_et, "field 'info_supporter_et'", EditText.class);
    target.invoice_unit_et = Utils.findRequiredViewAsType(source, R.id.invoice_unit_et, "field 'invoice_unit_et'", EditText.class);
    target.contract_no_et = Utils.findRequiredViewAsType(source, R.id.contract_no_et, "field 'contract_no_et'", EditText.class);
    target.project_name_et = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'project_name_et'", EditText.class);
    target.archives_no_et = Utils.findRequiredViewAsType(source, R.id.archives_no_et, "field 'archives_no_et'", EditText.class);
    // save_btn has no field, so saveBtnView is the only handle on it.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here keeps the listener views from being
    // dereferenced after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.serial_number_tv = null;
    target.term_number_tv = null;
    target.original_money_tv = null;
    target.branch_tv = null;
    target.import_place_tv = null;
    target.pay_date_tv = null;
    target.remittance_unit_tv = null;
    target.remark_tv = null;
    target.invoice_attribution_tv = null;
    target.rest_money_tv = null;
    target.payment_remark_tv = null;
    target.allot_et = null;
    target.info_supporter_et = null;
    target.invoice_unit_et = null;
    target.contract_no_et = null;
    target.project_name_et = null;
    target.archives_no_et = null;

    // The listeners hold the activity captured in the constructor, so detaching them is what stops
    // these views from keeping the activity reachable.
    invoiceAttributionTvView.setOnClickListener(null);
    invoiceAttributionTvView = null;
    paymentRemarkTvView.setOnClickListener(null);
    paymentRemarkTvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
