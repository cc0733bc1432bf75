/*
 * Binds the registration screen: each required view under a root view is looked up, checked
 * against its expected type and stored in a RegisterActivity field, and the get-code text and
 * register button route taps to the activity's single onClick. Only those two clickable views are
 * also kept here, because unbind needs them to remove listeners after the activity fields are
 * cleared. A second unbind throws.
 */
package com.welretor.ecs.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the get-code view for unbind, which detaches its listener after target.get_code_tv is
   * nulled.
   */
  private View getCodeTvView;

  private View regBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    // Must be set before the listeners below are built, though they use the final parameter rather
    // than this field.
    this.target = target;

    View view;
    // Lookup throws if get_code_tv is missing, and castView throws if it is not a TextView, each
    // naming the field in its message.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    getCodeTvView = view;
    // A tap that comes while the last one is still being handled is dropped, so one fast double
    // tap on get-code yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_name_et = Utils.findRequiredViewAsType(source, R.id.login_name_et, "field 'login_name_et'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.confirm_pwd_et = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirm_pwd_et'", EditText.class);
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
    target.confirm_psd_iv = Utils.findRequiredViewAsType(source, R.id.confirm_psd_iv, "field 'confirm_psd_iv'", ImageView.class);
    // The line views are stored as plain View, so no type check is made on them.
    target.login_name_line = Utils.findRequiredView(source, R.id.login_name_line, "field 'login_name_line'");
    target.code_line = Utils.findRequiredView(source, R.id.code_line, "field 'code_line'");
    target.pwd_line = Utils.findRequiredView(source, R.id.pwd_line, "field 'pwd_line'");
    target.confirm_pwd_line = Utils.findRequiredView(source, R.id.confirm_pwd_line, "field 'confirm_pwd_line'");
    target.country_code_et = Utils.findRequiredViewAsType(source, R.id.country_code_et, "field 'country_code_et'", EditText.class);
    target.country_code_line = Utils.findRequiredView(source, R.id.country_code_line, "field 'country_code_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity holds no views from the old layout after unbind.
    target.get_code_tv = null;
    target.login_name_et = null;
    target.code_et = null;
    target.pwd_et = null;
    target.confirm_pwd_et = null;
    target.bg_iv = null;
    target.logo_iv = null;
    target.reg_btn = null;
    target.username_iv = null;
    target.vercode_iv = null;
    target.psd_iv = null;
    target.confirm_psd_iv = null;
    target.login_name_line = null;
    target.code_line = null;
    target.pwd_line = null;
    target.confirm_pwd_line = null;
    target.country_code_et = null;
    target.country_code_line = null;

    // The saved views are used here because the activity fields above are already null; each
    // listener captures target.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;

    // Last step, so target stays set if anything above throws.
    this.target = null;
  }
}
