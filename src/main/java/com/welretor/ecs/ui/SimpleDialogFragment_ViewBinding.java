/*
 * Binds the dialog's three view fields from its inflated layout and clears them on unbind. The
 * constructor looks up each id in source and fails when a view is missing or of the wrong type.
 * unbind nulls the fields and may run only once: the second call throws because target is already
 * null.
 */
package com.welretor.ecs.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class SimpleDialogFragment_ViewBinding<T extends SimpleDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.content_rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'content_rv'", RecyclerView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_rv = null;
    target.cancel_tv = null;
    target.confirm_tv = null;

    this.target = null;
  }
}
