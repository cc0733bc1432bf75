/*
 * Connects three views from the layout to CheckTipsDialogFragment's fields by id, and later clears
 * them again. The constructor looks up each view and assigns it to the target. unbind() nulls
 * those fields and drops the target, and it may run only once.
 */
package com.welretor.ecs.ui.home.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class CheckTipsDialogFragment_ViewBinding<T extends CheckTipsDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CheckTipsDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type. The quoted field name appears in that error.
    target.content_rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'content_rv'", RecyclerView.class);
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.non_standard_tv = Utils.findRequiredViewAsType(source, R.id.non_standard_tv, "field 'non_standard_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_rv = null;
    target.close_tv = null;
    target.non_standard_tv = null;

    this.target = null;
  }
}
