/*
 * Connects a BidBondDialogFragment to views under a source view and later disconnects it. The
 * constructor looks up each required id and stores the view in the fragment's fields. It also
 * attaches a click listener to four of those views. The constructor must run on the UI thread
 * before the fragment reads those fields, and unbind may run only once: a second call finds target
 * null and throws.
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

public class BidBondDialogFragment_ViewBinding<T extends BidBondDialogFragment> implements Unbinder {
  protected T target;

  private View bidBondTvView;

  private View changePerformbondTvView;

  private View bidBondTypeTvView;

  private View saveTvView;

  @UiThread
  public BidBondDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and castView throws if the view is
    // not a TextView, so a layout mismatch fails here instead of as a later null or cast error.
    view = Utils.findRequiredView(source, R.id.bid_bond_tv, "field 'bid_bond_tv' and method 'onClick'");
    target.bid_bond_tv = Utils.castView(view, R.id.bid_bond_tv, "field 'bid_bond_tv'", TextView.class);
    bidBondTvView = view;
    // All four listeners call the same onClick(View), so the fragment can only tell bid_bond_tv,
    // change_performbond_tv, bid_bond_type_tv and save_tv apart by the clicked view's id. The
    // debouncing base drops a click that arrives before the previous click's re-enable has been
    // posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bid_cost_et = Utils.findRequiredViewAsType(source, R.id.bid_cost_et, "field 'bid_cost_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_performbond_tv, "field 'change_performbond_tv' and method 'onClick'");
    target.change_performbond_tv = Utils.castView(view, R.id.change_performbond_tv, "field 'change_performbond_tv'", TextView.class);
    changePerformbondTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bid_bond_type_tv, "field 'bid_bond_type_tv' and method 'onClick'");
    target.bid_bond_type_tv = Utils.castView(view, R.id.bid_bond_type_tv, "field 'bid_bond_type_tv'", TextView.class);
    bidBondTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payee_et = Utils.findRequiredViewAsType(source, R.id.payee_et, "field 'payee_et'", EditText.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bid_bond_tv = null;
    target.bid_cost_et = null;
    target.change_performbond_tv = null;
    target.bid_bond_type_tv = null;
    target.payee_et = null;
    target.save_tv = null;

    // Each listener captured the constructor's target, so removing it from the view releases that
    // reference. The separately stored views are still usable here even though the fragment's own
    // fields were nulled just above.
    bidBondTvView.setOnClickListener(null);
    bidBondTvView = null;
    changePerformbondTvView.setOnClickListener(null);
    changePerformbondTvView = null;
    bidBondTypeTvView.setOnClickListener(null);
    bidBondTypeTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;

    this.target = null;
  }
}
