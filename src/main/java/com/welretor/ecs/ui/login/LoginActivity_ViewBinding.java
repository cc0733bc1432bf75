/*
 * Finds each view the login screen needs inside a given root view, stores it in the matching
 * LoginActivity field, and sends taps on four of them to the activity's one onClick method. The
 * constructor does every lookup at once, so a missing or wrongly typed view fails at bind time,
 * not at first use. unbind undoes all of it once; a second call throws.
 */
package com.welretor.ecs.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null at the end of unbind; a null here is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept here so unbind can still reach them and detach their
   * listeners after the activity fields are nulled.
   */
  private View loginBtnView;

  private View regTvView;

  private View findbackTvView;

  private View wxLoginTvView;

  /**
   * Must run on the UI thread. Each required lookup throws with the quoted field name in its
   * message if the id is absent under source, so binding stops at the first missing view.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.login_name_edittext = Utils.findRequiredViewAsType(source, R.id.login_name_edittext, "field 'login_name_edittext'", AutoCompleteTextView.class);
    target.login_pwd_edittext = Utils.findRequiredViewAsType(source, R.id.login_pwd_edittext, "field 'login_pwd_edittext'", EditText.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    target.remember_cb = Utils.findRequiredViewAsType(source, R.id.remember_cb, "field 'remember_cb'", CheckBox.class);
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    target.username_iv = Utils.findRequiredViewAsType(source, R.id.username_iv, "field 'username_iv'", ImageView.class);
    target.psd_iv = Utils.findRequiredViewAsType(source, R.id.psd_iv, "field 'psd_iv'", ImageView.class);
    // Found first as a plain View, then cast for the field, because the same view serves both the
    // field and the click handler named in the message.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    loginBtnView = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // a quick double tap on login gives one onClick call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same handler; the activity tells them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tv, "field 'reg_tv' and method 'onClick'");
    target.reg_tv = Utils.castView(view, R.id.reg_tv, "field 'reg_tv'", TextView.class);
    regTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findback_tv, "field 'findback_tv' and method 'onClick'");
    target.findback_tv = Utils.castView(view, R.id.findback_tv, "field 'findback_tv'", TextView.class);
    findbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_tv, "field 'wx_login_tv' and method 'onClick'");
    target.wx_login_tv = Utils.castView(view, R.id.wx_login_tv, "field 'wx_login_tv'", TextView.class);
    wxLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as plain View with no cast, so any view type at these ids is accepted.
    target.login_name_line = Utils.findRequiredView(source, R.id.login_name_line, "field 'login_name_line'");
    target.login_pwd_line = Utils.findRequiredView(source, R.id.login_pwd_line, "field 'login_pwd_line'");
    target.vertical_line1 = Utils.findRequiredView(source, R.id.vertical_line1, "field 'vertical_line1'");
    target.vertical_line2 = Utils.findRequiredView(source, R.id.vertical_line2, "field 'vertical_line2'");
    target.vertical_line3 = Utils.findRequiredView(source, R.id.vertical_line3, "field 'vertical_line3'");
    target.country_code_et = Utils.findRequiredViewAsType(source, R.id.country_code_et, "field 'country_code_et'", EditText.class);
    target.country_code_line = Utils.findRequiredView(source, R.id.country_code_line, "field 'country_code_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end of a full unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_name_edittext = null;
    target.login_pwd_edittext = null;
    target.version_tv = null;
    target.remember_cb = null;
    target.bg_iv = null;
    target.logo_iv = null;
    target.username_iv = null;
    target.psd_iv = null;
    target.login_btn = null;
    target.reg_tv = null;
    target.findback_tv = null;
    target.wx_login_tv = null;
    target.login_name_line = null;
    target.login_pwd_line = null;
    target.vertical_line1 = null;
    target.vertical_line2 = null;
    target.vertical_line3 = null;
    target.country_code_et = null;
    target.country_code_line = null;

    // Listeners are removed through the saved views because the activity fields are already null;
    // each listener captures target, so leaving it attached keeps the activity reachable from the
    // view.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    regTvView.setOnClickListener(null);
    regTvView = null;
    findbackTvView.setOnClickListener(null);
    findbackTvView = null;
    wxLoginTvView.setOnClickListener(null);
    wxLoginTvView = null;

    // Cleared last, so if any earlier step throws, target stays set.
    this.target = null;
  }
}
