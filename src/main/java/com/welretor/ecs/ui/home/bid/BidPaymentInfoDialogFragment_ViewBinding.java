/*
 * Binds BidPaymentInfoDialogFragment's three edit fields and its save_tv view, and routes save_tv
 * clicks to save(). unbind clears them, detaches the listener and rejects a second call.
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

public class BidPaymentInfoDialogFragment_ViewBinding<T extends BidPaymentInfoDialogFragment> implements Unbinder {
  protected T target;

  private View saveView;

  @UiThread
  public BidPaymentInfoDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.payee_fullname_et = Utils.findRequiredViewAsType(source, R.id.payee_fullname_et, "field 'payee_fullname_et'", EditText.class);
    target.bank_et = Utils.findRequiredViewAsType(source, R.id.bank_et, "field 'bank_et'", EditText.class);
    target.account_et = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'account_et'", EditText.class);
    View view;
    // save_tv is both a field and the click source, so it is found once as a plain View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'save'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveView = view;
    // Taps arriving before the previous click is handled are dropped rather than calling save()
    // again.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payee_fullname_et = null;
    target.bank_et = null;
    target.account_et = null;
    target.save_tv = null;

    saveView.setOnClickListener(null);
    // Detaching frees the listener's captured reference to the fragment.
    saveView = null;

    this.target = null;
  }
}
