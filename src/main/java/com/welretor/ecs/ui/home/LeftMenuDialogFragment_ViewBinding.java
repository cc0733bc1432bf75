/*
 * Connects LeftMenuDialogFragment to its inflated layout: the constructor looks up four views by
 * id, stores them in the fragment's fields and routes clicks on close_btn to close(); unbind
 * undoes both.
 */
package com.welretor.ecs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class LeftMenuDialogFragment_ViewBinding<T extends LeftMenuDialogFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  protected T target;

  private View closeBtnView;

  @UiThread
  public LeftMenuDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the member in that message.
    target.menu_rv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menu_rv'", RecyclerView.class);
    target.headimage_iv = Utils.findRequiredViewAsType(source, R.id.headimage_iv, "field 'headimage_iv'", ImageView.class);
    target.realname_tv = Utils.findRequiredViewAsType(source, R.id.realname_tv, "field 'realname_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
    closeBtnView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menu_rv = null;
    target.headimage_iv = null;
    target.realname_tv = null;
    target.email_tv = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    this.target = null;
  }
}
