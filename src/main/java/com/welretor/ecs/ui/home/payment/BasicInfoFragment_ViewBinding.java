/*
 * Binds a BasicInfoFragment to its view: fifteen display TextViews, the payment remark TextView
 * and two EditTexts are looked up in source and stored in the fragment's fields. Only the payment
 * remark view gets a click listener, a debounced one that forwards the tapped view to the
 * fragment's onClick. unbind nulls all eighteen fields, detaches that one listener and clears
 * target, and throws if it has already run.
 */
package com.welretor.ecs.ui.home.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class BasicInfoFragment_ViewBinding<T extends BasicInfoFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener even though target.payment_remark_tv is nulled just
   * before.
   */
  private View paymentRemarkTvView;

  @UiThread
  public BasicInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.serial_number_tv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serial_number_tv'", TextView.class);
    target.term_number_tv = Utils.findRequiredViewAsType(source, R.id.term_number_tv, "field 'term_number_tv'", TextView.class);
    target.original_money_tv = Utils.findRequiredViewAsType(source, R.id.original_money_tv, "field 'original_money_tv'", TextView.class);
    target.branch_tv = Utils.findRequiredViewAsType(source, R.id.branch_tv, "field 'branch_tv'", TextView.class);
    target.import_place_tv = Utils.findRequiredViewAsType(source, R.id.import_place_tv, "field 'import_place_tv'", TextView.class);
    target.pay_date_tv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'pay_date_tv'", TextView.class);
    target.remittance_unit_tv = Utils.findRequiredViewAsType(source, R.id.remittance_unit_tv, "field 'remittance_unit_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.contract_no_tv = Utils.findRequiredViewAsType(source, R.id.contract_no_tv, "field 'contract_no_tv'", TextView.class);
    target.archives_no_tv = Utils.findRequiredViewAsType(source, R.id.archives_no_tv, "field 'archives_no_tv'", TextView.class);
    target.project_name_tv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'project_name_tv'", TextView.class);
    target.equi_money_tv = Utils.findRequiredViewAsType(source, R.id.equi_money_tv, "field 'equi_money_tv'", TextView.class);
    target.inst_money_tv = Utils.findRequiredViewAsType(source, R.id.inst_money_tv, "field 'inst_money_tv'", TextView.class);
    target.allottotal_money_tv = Utils.findRequiredViewAsType(source, R.id.allottotal_money_tv, "field 'allottotal_money_tv'", TextView.class);
    target.toreceive_money_tv = Utils.findRequiredViewAsType(source, R.id.toreceive_money_tv, "field 'toreceive_money_tv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.payment_remark_tv, "field 'payment_remark_tv' and method 'onClick'");
    target.payment_remark_tv = Utils.castView(view, R.id.payment_remark_tv, "field 'payment_remark_tv'", TextView.class);
    paymentRemarkTvView = view;
    // The debounced listener ignores a second tap that lands before the main thread has re-enabled
    // clicks after the first, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info_supporter_et = Utils.findRequiredViewAsType(source, R.id.info_supporter_et, "field 'info_supporter_et'", EditText.class);
    target.invoice_unit_et = Utils.findRequiredViewAsType(source, R.id.invoice_unit_et, "field 'invoice_unit_et'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checked first so a second call stops before touching paymentRemarkTvView, which the first
    // call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serial_number_tv = null;
    target.term_number_tv = null;
    target.original_money_tv = null;
    target.branch_tv = null;
    target.import_place_tv = null;
    target.pay_date_tv = null;
    target.remittance_unit_tv = null;
    target.remark_tv = null;
    target.contract_no_tv = null;
    target.archives_no_tv = null;
    target.project_name_tv = null;
    target.equi_money_tv = null;
    target.inst_money_tv = null;
    target.allottotal_money_tv = null;
    target.toreceive_money_tv = null;
    target.payment_remark_tv = null;
    target.info_supporter_et = null;
    target.invoice_unit_et = null;

    // Removing the listener drops its hold on the fragment captured by the constructor; clearing
    // the field alone would leave that reference in place.
    paymentRemarkTvView.setOnClickListener(null);
    paymentRemarkTvView = null;

    this.target = null;
  }
}
