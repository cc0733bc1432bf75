/*
 * Binds RemotePDFActivity's views. The constructor looks up the toolbar and the sign_tv view in
 * source and wires sign_tv clicks to target.onClick, and unbind undoes both.
 */
package com.welretor.ecs.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class RemotePDFActivity_ViewBinding<T extends RemotePDFActivity> implements Unbinder {
  protected T target;

  private View signTvView;

  @UiThread
  public RemotePDFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the layout lacks sign_tv, so that id must stay in the layout.
    view = Utils.findRequiredView(source, R.id.sign_tv, "method 'onClick'");
    signTvView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    signTvView.setOnClickListener(null);
    signTvView = null;

    this.target = null;
  }
}
