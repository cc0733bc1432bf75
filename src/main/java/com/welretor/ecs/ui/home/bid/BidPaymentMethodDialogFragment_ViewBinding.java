/*
 * Finds the payment method dialog's five input fields and its save view inside the given root
 * view, stores them on the fragment, and forwards clicks on the save view to the fragment's save
 * method. The constructor must run on the UI thread once the layout exists. unbind undoes every
 * assignment and can run only once.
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

public class BidPaymentMethodDialogFragment_ViewBinding<T extends BidPaymentMethodDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.save_tv so that unbind can still detach the click listener after the
   * target's field has been cleared.
   */
  private View save_tv_view;

  @UiThread
  public BidPaymentMethodDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.perbid_cost_et = Utils.findRequiredViewAsType(source, R.id.perbid_cost_et, "field 'perbid_cost_et'", EditText.class);
    target.project_paytype_et = Utils.findRequiredViewAsType(source, R.id.project_paytype_et, "field 'project_paytype_et'", EditText.class);
    target.project_payee_et = Utils.findRequiredViewAsType(source, R.id.project_payee_et, "field 'project_payee_et'", EditText.class);
    target.project_remark_et = Utils.findRequiredViewAsType(source, R.id.project_remark_et, "field 'project_remark_et'", EditText.class);
    target.agent_info_et = Utils.findRequiredViewAsType(source, R.id.agent_info_et, "field 'agent_info_et'", EditText.class);
    // Throws IllegalStateException with this description in its message if the id is absent, so a
    // layout that lacks a bound view fails at bind time.
    View view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'save'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    save_tv_view = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.perbid_cost_et = null;
    target.project_paytype_et = null;
    target.project_payee_et = null;
    target.project_remark_et = null;
    target.agent_info_et = null;
    target.save_tv = null;

    save_tv_view.setOnClickListener(null);
    save_tv_view = null;

    this.target = null;
  }
}
