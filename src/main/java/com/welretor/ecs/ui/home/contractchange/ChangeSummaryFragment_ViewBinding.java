/*
 * Wires the views of a change-summary fragment's layout into that fragment's fields and sends
 * their clicks back to it. The constructor looks up each required view by id under the source
 * view, casts it and stores it in the target's field. Four of those views also get a debounced
 * click listener that calls target.onClick, and they are kept in private fields. unbind undoes all
 * of this and may be called once; a second call throws because target is null by then.
 */
package com.welretor.ecs.ui.home.contractchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ChangeSummaryFragment_ViewBinding<T extends ChangeSummaryFragment> implements Unbinder {
  protected T target;

  /**
   * The four private View fields hold only the views that got click listeners, so unbind can
   * detach those listeners; views bound without a listener keep no reference here.
   */
  private View cancelOrRejectBtnView;

  private View replyDateTvView;

  private View submitOrApproveBtnView;

  private View reasonTvView;

  @UiThread
  public ChangeSummaryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the source hierarchy or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.reply_date_tv, "field 'reply_date_tv' and method 'onClick'");
    target.reply_date_tv = Utils.castView(view, R.id.reply_date_tv, "field 'reply_date_tv'", TextView.class);
    replyDateTvView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so target.onClick has to tell them
        // apart by p0, for example by its id.
        target.onClick(p0);
      }
    });
    // apply_date_tv needs no listener, so findRequiredViewAsType does the lookup and the cast in
    // one call, and no reference is stored.
    target.apply_date_tv = Utils.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reason_tv, "field 'reason_tv' and method 'onClick'");
    target.reason_tv = Utils.castView(view, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    reasonTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.desc_et = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'desc_et'", EditText.class);
    target.business_rv = Utils.findRequiredViewAsType(source, R.id.business_rv, "field 'business_rv'", RecyclerView.class);
    target.spec_rv = Utils.findRequiredViewAsType(source, R.id.spec_rv, "field 'spec_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_or_reject_btn, "field 'cancel_or_reject_btn' and method 'onClick'");
    target.cancel_or_reject_btn = Utils.castView(view, R.id.cancel_or_reject_btn, "field 'cancel_or_reject_btn'", Button.class);
    cancelOrRejectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_or_approve_btn, "field 'submit_or_approve_btn' and method 'onClick'");
    target.submit_or_approve_btn = Utils.castView(view, R.id.submit_or_approve_btn, "field 'submit_or_approve_btn'", Button.class);
    submitOrApproveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // history_btn is bound without a click listener here, so a tap on it does nothing unless the
    // fragment attaches a listener itself.
    target.history_btn = Utils.findRequiredViewAsType(source, R.id.history_btn, "field 'history_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the null check and the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields stops the fragment from holding these views after its
    // view hierarchy is thrown away.
    target.reply_date_tv = null;
    target.apply_date_tv = null;
    target.reason_tv = null;
    target.desc_et = null;
    target.business_rv = null;
    target.spec_rv = null;
    target.cancel_or_reject_btn = null;
    target.submit_or_approve_btn = null;
    target.history_btn = null;

    // Each anonymous listener captures target, so the listeners are removed before the view
    // references are dropped.
    replyDateTvView.setOnClickListener(null);
    replyDateTvView = null;
    reasonTvView.setOnClickListener(null);
    reasonTvView = null;
    cancelOrRejectBtnView.setOnClickListener(null);
    cancelOrRejectBtnView = null;
    submitOrApproveBtnView.setOnClickListener(null);
    submitOrApproveBtnView = null;

    // Clearing target makes the binding single-use: a later unbind fails at the check above.
    this.target = null;
  }
}
