/*
 * Binds ShowPriceDialogAgentFragment's list and adjustment button fields from the dialog's view,
 * and routes clicks on the adjustment button, the close text and the favorite text to
 * onAdjustment, onClose and onFavorite, passing on the clicked view. unbind clears both fields and
 * all three listeners, and it may run only once.
 */
package com.welretor.ecs.ui.home.scheme_agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ShowPriceDialogAgentFragment_ViewBinding<T extends ShowPriceDialogAgentFragment> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the listeners; close_tv and favorite_tv have no field in the
   * fragment, so these fields are the binding's only references to them.
   */
  private View adjustmentBtnView;

  private View closeTvView;

  private View favoriteTvView;

  @UiThread
  public ShowPriceDialogAgentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.content_rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'content_rv'", RecyclerView.class);
    View view;
    // adjustment_btn is both a field and a click source, so it is found once untyped and then cast
    // to Button for the field.
    view = Utils.findRequiredView(source, R.id.adjustment_btn, "field 'adjustment_btn' and method 'onAdjustment'");
    target.adjustment_btn = Utils.castView(view, R.id.adjustment_btn, "field 'adjustment_btn'", Button.class);
    adjustmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdjustment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClose'");
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_tv, "method 'onFavorite'");
    favoriteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavorite(p0);
      }
    });
  }

  /**
   * Throws if the bindings are already cleared; the target is nulled last, so a repeat call
   * reaches that check before touching any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_rv = null;
    target.adjustment_btn = null;

    adjustmentBtnView.setOnClickListener(null);
    adjustmentBtnView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    favoriteTvView.setOnClickListener(null);
    favoriteTvView = null;

    this.target = null;
  }
}
