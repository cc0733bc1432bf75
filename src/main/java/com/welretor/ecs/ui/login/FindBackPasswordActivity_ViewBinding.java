/*
 * Finds views by id inside a source view and stores them in fields of a FindBackPasswordActivity
 * target, with debounced click listeners on get_code_tv and reg_btn that both forward to
 * target.onClick. The binding keeps the target and those two clickable views so that unbind can
 * null every field and detach both listeners. Construct it once after the layout exists, then call
 * unbind at most once.
 */
package com.welretor.ecs.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class FindBackPasswordActivity_ViewBinding<T extends FindBackPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View getCodeTvView;

  private View regBtnView;

  @UiThread
  public FindBackPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the field in that
    // error.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    getCodeTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the target must tell the two views apart by the
        // passed view.
        target.onClick(p0);
      }
    });
    target.login_name_et = Utils.findRequiredViewAsType(source, R.id.login_name_et, "field 'login_name_et'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.pwd_et2 = Utils.findRequiredViewAsType(source, R.id.pwd_et2, "field 'pwd_et2'", EditText.class);
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'reg_btn' and method 'onClick'");
    target.reg_btn = Utils.castView(view, R.id.reg_btn, "field 'reg_btn'", Button.class);
    regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.username_iv = Utils.findRequiredViewAsType(source, R.id.username_iv, "field 'username_iv'", ImageView.class);
    target.vercode_iv = Utils.findRequiredViewAsType(source, R.id.vercode_iv, "field 'vercode_iv'", ImageView.class);
    target.psd_iv = Utils.findRequiredViewAsType(source, R.id.psd_iv, "field 'psd_iv'", ImageView.class);
    // These divider views are stored as plain View with no type cast.
    target.login_name_line = Utils.findRequiredView(source, R.id.login_name_line, "field 'login_name_line'");
    target.code_line = Utils.findRequiredView(source, R.id.code_line, "field 'code_line'");
    target.pwd_line = Utils.findRequiredView(source, R.id.pwd_line, "field 'pwd_line'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check after the final line has cleared target, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.get_code_tv = null;
    target.login_name_et = null;
    target.code_et = null;
    target.pwd_et = null;
    target.pwd_et2 = null;
    target.bg_iv = null;
    target.logo_iv = null;
    target.reg_btn = null;
    target.username_iv = null;
    target.vercode_iv = null;
    target.psd_iv = null;
    target.login_name_line = null;
    target.code_line = null;
    target.pwd_line = null;
    target.toolbar = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;

    this.target = null;
  }
}
