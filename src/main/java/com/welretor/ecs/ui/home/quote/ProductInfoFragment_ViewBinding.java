/*
 * Connects a ProductInfoFragment to two lists and a submit button found under a source view, and
 * releases them on unbind. The button is not stored on the fragment; only this class keeps it, so
 * unbind can remove its listener. unbind throws if run a second time.
 */
package com.welretor.ecs.ui.home.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ProductInfoFragment_ViewBinding<T extends ProductInfoFragment> implements Unbinder {
  protected T target;

  private View submitBtnView;

  @UiThread
  public ProductInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleViewContent = Utils.findRequiredViewAsType(source, R.id.recycleView_content, "field 'recycleViewContent'", RecyclerView.class);
    target.recycleViewTool = Utils.findRequiredViewAsType(source, R.id.recycleView_tool, "field 'recycleViewTool'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    // Forwards a submit tap to onClick(View) with the button as argument. A repeat tap is dropped
    // until the debouncing base re-enables clicks on the main thread.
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

    target.recycleViewContent = null;
    target.recycleViewTool = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
