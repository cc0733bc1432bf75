/*
 * Connects a ShowPriceDialogFragment to its inflated layout: the constructor finds content_rv and
 * routes close_btn clicks to the fragment's onClick, and unbind undoes both. A binding is
 * single-use, because unbind clears target and a second call then throws.
 */
package com.welretor.ecs.ui.home.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

/**
 * Binds the price list and the close button.
 */
public class ShowPriceDialogFragment_ViewBinding<T extends ShowPriceDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener that the constructor installed.
   */
  private View closeBtnView;

  @UiThread
  public ShowPriceDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.content_rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'content_rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous click has
    // been handled, so target.onClick is not run twice for one quick double tap.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_rv = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    this.target = null;
  }
}
