/*
 * Binds the price dialog in the same way: four text fields and a save view are found in the root
 * view and stored on the fragment, and clicks on the save view go to the fragment's save method.
 * unbind clears the fields and the listener, and is valid only once.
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

public class BidPriceDialogFragment_ViewBinding<T extends BidPriceDialogFragment> implements Unbinder {
  protected T target;

  private View save_tv_view;

  @UiThread
  public BidPriceDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException here, with the quoted
    // field name in the message.
    target.bid_discount_et = Utils.findRequiredViewAsType(source, R.id.bid_discount_et, "field 'bid_discount_et'", EditText.class);
    target.commission_et = Utils.findRequiredViewAsType(source, R.id.commission_et, "field 'commission_et'", EditText.class);
    target.bid_price_et = Utils.findRequiredViewAsType(source, R.id.bid_price_et, "field 'bid_price_et'", EditText.class);
    target.other_info_et = Utils.findRequiredViewAsType(source, R.id.other_info_et, "field 'other_info_et'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'save'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    save_tv_view = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches save only once.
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

    target.bid_discount_et = null;
    target.commission_et = null;
    target.bid_price_et = null;
    target.other_info_et = null;
    target.save_tv = null;

    // Removing the listener drops the view's reference to the fragment, which was held through the
    // captured target.
    save_tv_view.setOnClickListener(null);
    save_tv_view = null;

    this.target = null;
  }
}
