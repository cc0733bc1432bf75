/*
 * Looks up the SmartTable by id in source, failing if it is missing or of another type, and
 * assigns it to the activity. unbind clears the field and may run only once, throwing on a second
 * call.
 */
package com.welretor.ecs.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.welretor.ecs.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.smartTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'smartTable'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartTable = null;

    this.target = null;
  }
}
