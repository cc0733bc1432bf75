/*
 * Binds the views of a product-cancel fragment's layout to its fields and sends clicks on the save
 * and submit texts to the fragment's onClick. The constructor finds and casts each required view.
 * unbind nulls those fields, detaches both listeners and clears target, so it can run only once.
 */
package com.welretor.ecs.ui.home.contractchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ProductCancelFragment_ViewBinding<T extends ProductCancelFragment> implements Unbinder {
  protected T target;

  /**
   * saveTvView and submitTvView are kept only so unbind can remove their click listeners.
   */
  private View saveTvView;

  private View submitTvView;

  @UiThread
  public ProductCancelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // recycler_view and desc_et get no listener, so each is found and cast in one step.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Save and submit share this handler, so onClick must branch on p0 to know which one was
        // tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.desc_et = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'desc_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.save_tv = null;
    target.submit_tv = null;
    target.desc_et = null;

    // Removing each listener drops the captured target before the view reference itself is
    // cleared.
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;

    this.target = null;
  }
}
