/*
 * Binds the profile-completion screen: each required view under a root view is looked up,
 * type-checked and stored in a PerfectInformationActivity field, and the complete and next buttons
 * both route taps to the activity's onClick. The constructor and unbind are a pair; unbind clears
 * what the constructor set and may run only once.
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

public class PerfectInformationActivity_ViewBinding<T extends PerfectInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Saved apart from the activity fields so unbind can detach listeners after those fields are
   * nulled.
   */
  private View completeBtnView;

  private View nextBtnView;

  /**
   * Runs on the UI thread; a missing id or wrong view type throws at once, naming the field in the
   * message.
   */
  @UiThread
  public PerfectInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.real_name_et = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'real_name_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    target.company_et = Utils.findRequiredViewAsType(source, R.id.company_et, "field 'company_et'", EditText.class);
    target.username_iv = Utils.findRequiredViewAsType(source, R.id.username_iv, "field 'username_iv'", ImageView.class);
    target.email_iv = Utils.findRequiredViewAsType(source, R.id.email_iv, "field 'email_iv'", ImageView.class);
    target.company_iv = Utils.findRequiredViewAsType(source, R.id.company_iv, "field 'company_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'complete_btn' and method 'onClick'");
    target.complete_btn = Utils.castView(view, R.id.complete_btn, "field 'complete_btn'", Button.class);
    completeBtnView = view;
    // Debounced so a double tap on complete reaches onClick only once; the same listener type is
    // used for next below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so onClick must branch on the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onClick'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    // Underline views are kept as plain View without a cast.
    target.real_name_line = Utils.findRequiredView(source, R.id.real_name_line, "field 'real_name_line'");
    target.email_line = Utils.findRequiredView(source, R.id.email_line, "field 'email_line'");
    target.company_line = Utils.findRequiredView(source, R.id.company_line, "field 'company_line'");
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.real_name_et = null;
    target.email_et = null;
    target.company_et = null;
    target.username_iv = null;
    target.email_iv = null;
    target.company_iv = null;
    target.complete_btn = null;
    target.next_btn = null;
    target.bg_iv = null;
    target.logo_iv = null;
    target.real_name_line = null;
    target.email_line = null;
    target.company_line = null;
    target.tip_tv = null;

    // The listeners capture target; removing them stops the buttons from keeping the activity
    // reachable after unbind.
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
