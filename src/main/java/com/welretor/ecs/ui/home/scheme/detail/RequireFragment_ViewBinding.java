/*
 * Binds two recycler views from an inflated layout onto the require fragment through Butter Knife
 * and clears them again on unbind. The constructor fails if either id is missing or not a
 * RecyclerView.
 */
package com.welretor.ecs.ui.home.scheme.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class RequireFragment_ViewBinding<T extends RequireFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RequireFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.content_rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'content_rv'", RecyclerView.class);
    target.image_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'image_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_rv = null;
    target.image_rv = null;

    // Nulling target marks this binding as finished.
    this.target = null;
  }
}
