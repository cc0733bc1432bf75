/*
 * Binds the views of a feedback detail layout onto fields of a target activity, and wires five row
 * containers so their clicks reach the activity's onClick. The constructor looks up each view by
 * id in the already inflated source view and must run on the UI thread. unbind reverses this: it
 * nulls every bound field, detaches the five click listeners and drops the target. A second unbind
 * call then fails. The private View fields exist only so unbind can reach the click-wired views
 * after the target's own fields are cleared.
 */
package com.welretor.ecs.ui.home.qmsmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

/**
 * The type parameter lets a subclass of the activity reuse these bindings, since every field is
 * written through T.
 */
public class QmsMyFeedBackDetailActivity_ViewBinding<T extends QmsMyFeedBackDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these five fields holds the same object assigned to one of the target's clickable
   * LinearLayout fields. They are kept here because unbind nulls the target's copies before it
   * removes the listeners.
   */
  private View mLlQmsContractStatusView;

  private View mLlQmsInvalidStatusView;

  private View mLlQmsUnMaterielStatusView;

  private View mLlQmsPatchStatusView;

  private View mLlQmsMaterielView;

  /**
   * Every lookup here is required, so if any id is missing from source, or a view cannot be cast
   * to the requested type, ButterKnife throws IllegalStateException. Its message uses the quoted
   * description, for example "field 'mToolbarTitle'".
   */
  @UiThread
  public QmsMyFeedBackDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerViewQmsPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_qms_photo, "field 'mRecyclerViewQmsPhoto'", RecyclerView.class);
    target.mIvQmsContractStatus = Utils.findRequiredViewAsType(source, R.id.iv_qms_contract_status, "field 'mIvQmsContractStatus'", ImageView.class);
    target.mTvQmsContractNo = Utils.findRequiredViewAsType(source, R.id.tv_qms_contract_no, "field 'mTvQmsContractNo'", TextView.class);
    target.mTvQmsElevatorSource = Utils.findRequiredViewAsType(source, R.id.tv_qms_elevator_source, "field 'mTvQmsElevatorSource'", TextView.class);
    target.mTvQmsServiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_qms_service_status, "field 'mTvQmsServiceStatus'", TextView.class);
    target.mTvQmsOpenBoxTime = Utils.findRequiredViewAsType(source, R.id.tv_qms_open_box_time, "field 'mTvQmsOpenBoxTime'", TextView.class);
    target.mTvQmsProductNo = Utils.findRequiredViewAsType(source, R.id.tv_qms_product_no, "field 'mTvQmsProductNo'", TextView.class);
    target.mTvQmsSupportType = Utils.findRequiredViewAsType(source, R.id.tv_qms_support_type, "field 'mTvQmsSupportType'", TextView.class);
    target.mIvQmsInvalidStatus = Utils.findRequiredViewAsType(source, R.id.iv_qms_invalid_status, "field 'mIvQmsInvalidStatus'", ImageView.class);
    target.mTvQmsSubSystem = Utils.findRequiredViewAsType(source, R.id.tv_qms_sub_system, "field 'mTvQmsSubSystem'", TextView.class);
    target.mTvQmsAssembly = Utils.findRequiredViewAsType(source, R.id.tv_qms_assembly, "field 'mTvQmsAssembly'", TextView.class);
    target.mTvQmsParts = Utils.findRequiredViewAsType(source, R.id.tv_qms_parts, "field 'mTvQmsParts'", TextView.class);
    target.mTvQmsSpareParts = Utils.findRequiredViewAsType(source, R.id.tv_qms_spare_parts, "field 'mTvQmsSpareParts'", TextView.class);
    target.mTvQmsInvalidMode = Utils.findRequiredViewAsType(source, R.id.tv_qms_invalid_mode, "field 'mTvQmsInvalidMode'", TextView.class);
    target.mIvQmsUnMaterielStatus = Utils.findRequiredViewAsType(source, R.id.iv_qms_un_materiel_status, "field 'mIvQmsUnMaterielStatus'", ImageView.class);
    target.mTvQmsCauseFeedback = Utils.findRequiredViewAsType(source, R.id.tv_qms_cause_feedback, "field 'mTvQmsCauseFeedback'", TextView.class);
    target.mTvQmsHappenRate = Utils.findRequiredViewAsType(source, R.id.tv_qms_happen_rate, "field 'mTvQmsHappenRate'", TextView.class);
    target.mTvQmsSeverity = Utils.findRequiredViewAsType(source, R.id.tv_qms_severity, "field 'mTvQmsSeverity'", TextView.class);
    target.mIvQmsPatchStatus = Utils.findRequiredViewAsType(source, R.id.iv_qms_patch_status, "field 'mIvQmsPatchStatus'", ImageView.class);
    target.mTvQmsSiteContact = Utils.findRequiredViewAsType(source, R.id.tv_qms_site_contact, "field 'mTvQmsSiteContact'", TextView.class);
    target.mTvQmsSiteContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_qms_site_contact_mobile, "field 'mTvQmsSiteContactMobile'", TextView.class);
    target.mTvQmsPatchAddress = Utils.findRequiredViewAsType(source, R.id.tv_qms_patch_address, "field 'mTvQmsPatchAddress'", TextView.class);
    target.mTvQmsPatchContact = Utils.findRequiredViewAsType(source, R.id.tv_qms_patch_contact, "field 'mTvQmsPatchContact'", TextView.class);
    target.mTvQmsPatchContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_qms_patch_contact_mobile, "field 'mTvQmsPatchContactMobile'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCommonLayout = Utils.findRequiredViewAsType(source, R.id.common_layout, "field 'mCommonLayout'", LinearLayout.class);
    target.mTvQmsMaterielArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_qms_materiel_arrival_time, "field 'mTvQmsMaterielArrivalTime'", TextView.class);
    target.mTvQmsRectifyFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_qms_rectify_finish_time, "field 'mTvQmsRectifyFinishTime'", TextView.class);
    target.mTvQmsSolve = Utils.findRequiredViewAsType(source, R.id.tv_qms_solve, "field 'mTvQmsSolve'", TextView.class);
    target.tv_qms_question_desc = Utils.findRequiredViewAsType(source, R.id.tv_qms_question_desc, "field 'tv_qms_question_desc'", TextView.class);
    target.mRatingBarQms = Utils.findRequiredViewAsType(source, R.id.rating_bar_qms, "field 'mRatingBarQms'", RatingBar.class);
    target.mTvQmsDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_qms_detail_evaluate, "field 'mTvQmsDetailEvaluate'", TextView.class);
    target.mTlContract = Utils.findRequiredViewAsType(source, R.id.tl_contract, "field 'mTlContract'", TableLayout.class);
    target.mTlInvalid = Utils.findRequiredViewAsType(source, R.id.tl_invalid, "field 'mTlInvalid'", TableLayout.class);
    target.mTlUnMateriel = Utils.findRequiredViewAsType(source, R.id.tl_un_materiel, "field 'mTlUnMateriel'", TableLayout.class);
    target.mTlPatch = Utils.findRequiredViewAsType(source, R.id.tl_patch, "field 'mTlPatch'", TableLayout.class);
    // Clickable rows use findRequiredView and castView as two steps because the untyped View is
    // needed both for the typed field and for the listener. The description names the method too,
    // so a missing id reports that the click binding failed as well.
    View view = Utils.findRequiredView(source, R.id.ll_qms_contract_status, "field 'mLlQmsContractStatus' and method 'onClick'");
    target.mLlQmsContractStatus = Utils.castView(view, R.id.ll_qms_contract_status, "field 'mLlQmsContractStatus'", LinearLayout.class);
    mLlQmsContractStatusView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores further clicks until a runnable posted to the view re-enables them.
    // So two rows tapped in rapid succession produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor parameter, not this.target, so the handler keeps
        // working independently of the field that unbind clears. Only the listener removal in
        // unbind stops these calls.
        target.onClick(p0);
      }
    });
    // All five clickable rows call the same target.onClick. The activity must tell them apart from
    // the View it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.ll_qms_invalid_status, "field 'mLlQmsInvalidStatus' and method 'onClick'");
    target.mLlQmsInvalidStatus = Utils.castView(view, R.id.ll_qms_invalid_status, "field 'mLlQmsInvalidStatus'", LinearLayout.class);
    mLlQmsInvalidStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qms_un_materiel_status, "field 'mLlQmsUnMaterielStatus' and method 'onClick'");
    target.mLlQmsUnMaterielStatus = Utils.castView(view, R.id.ll_qms_un_materiel_status, "field 'mLlQmsUnMaterielStatus'", LinearLayout.class);
    mLlQmsUnMaterielStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container sits between the clickable rows in binding order but gets no listener, so it
    // needs no retained View field here.
    target.mLlUnMateriel = Utils.findRequiredViewAsType(source, R.id.ll_un_materiel, "field 'mLlUnMateriel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qms_patch_status, "field 'mLlQmsPatchStatus' and method 'onClick'");
    target.mLlQmsPatchStatus = Utils.castView(view, R.id.ll_qms_patch_status, "field 'mLlQmsPatchStatus'", LinearLayout.class);
    mLlQmsPatchStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvQmsMateriel = Utils.findRequiredViewAsType(source, R.id.iv_qms_materiel, "field 'mIvQmsMateriel'", ImageView.class);
    // This field is looked up as a LinearLayout, unlike the other mTl fields, which are looked up
    // as TableLayout. The view with id tl_materiel must be a LinearLayout or a subclass of it, or
    // the lookup throws.
    target.mTlMateriel = Utils.findRequiredViewAsType(source, R.id.tl_materiel, "field 'mTlMateriel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qms_materiel, "field 'mLlQmsMateriel' and method 'onClick'");
    target.mLlQmsMateriel = Utils.castView(view, R.id.ll_qms_materiel, "field 'mLlQmsMateriel'", LinearLayout.class);
    mLlQmsMaterielView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup is by the id recycleView_mr, which does not match the field name. Renaming either
    // one on its own changes nothing on the other side.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_mr, "field 'recycleView'", RecyclerView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, or the activity's
   * fields and the row listeners would stay attached.
   */
  @Override
  
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard, a second call would fail with a NullPointerException on the first field
    // write. The guard reports the double unbind with a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to views of a hierarchy it no
    // longer uses, so those views can be collected if nothing else holds them.
    target.mToolbarTitle = null;
    target.mRecyclerViewQmsPhoto = null;
    target.mIvQmsContractStatus = null;
    target.mTvQmsContractNo = null;
    target.mTvQmsElevatorSource = null;
    target.mTvQmsServiceStatus = null;
    target.mTvQmsOpenBoxTime = null;
    target.mTvQmsProductNo = null;
    target.mTvQmsSupportType = null;
    target.mIvQmsInvalidStatus = null;
    target.mTvQmsSubSystem = null;
    target.mTvQmsAssembly = null;
    target.mTvQmsParts = null;
    target.mTvQmsSpareParts = null;
    target.mTvQmsInvalidMode = null;
    target.mIvQmsUnMaterielStatus = null;
    target.mTvQmsCauseFeedback = null;
    target.mTvQmsHappenRate = null;
    target.mTvQmsSeverity = null;
    target.mIvQmsPatchStatus = null;
    target.mTvQmsSiteContact = null;
    target.mTvQmsSiteContactMobile = null;
    target.mTvQmsPatchAddress = null;
    target.mTvQmsPatchContact = null;
    target.mTvQmsPatchContactMobile = null;
    target.mToolbar = null;
    target.mCommonLayout = null;
    target.mTvQmsMaterielArrivalTime = null;
    target.mTvQmsRectifyFinishTime = null;
    target.mTvQmsSolve = null;
    target.tv_qms_question_desc = null;
    target.mRatingBarQms = null;
    target.mTvQmsDetailEvaluate = null;
    target.mTlContract = null;
    target.mTlInvalid = null;
    target.mTlUnMateriel = null;
    target.mTlPatch = null;
    target.mLlQmsContractStatus = null;
    target.mLlQmsInvalidStatus = null;
    target.mLlQmsUnMaterielStatus = null;
    target.mLlUnMateriel = null;
    target.mLlQmsPatchStatus = null;
    target.mIvQmsMateriel = null;
    target.mTlMateriel = null;
    target.mLlQmsMateriel = null;
    target.recycleView = null;

    // This must use the retained private copies, because the target's LinearLayout fields were
    // nulled above. Removing each anonymous listener also drops the view's reference to the target
    // that the listener captured.
    mLlQmsContractStatusView.setOnClickListener(null);
    mLlQmsContractStatusView = null;
    mLlQmsInvalidStatusView.setOnClickListener(null);
    mLlQmsInvalidStatusView = null;
    mLlQmsUnMaterielStatusView.setOnClickListener(null);
    mLlQmsUnMaterielStatusView = null;
    mLlQmsPatchStatusView.setOnClickListener(null);
    mLlQmsPatchStatusView = null;
    mLlQmsMaterielView.setOnClickListener(null);
    mLlQmsMaterielView = null;

    // The target is cleared last, so the guard at the top throws on any later unbind call.
    this.target = null;
  }
}
