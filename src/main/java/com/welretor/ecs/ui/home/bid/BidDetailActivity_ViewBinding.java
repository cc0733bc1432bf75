/*
 * Binds BidDetailActivity's fourteen view fields from the given source view: a Toolbar, ten
 * TextViews, an EditText, a LinearLayout and a FrameLayout. tv_save and tv_submit are looked up
 * only to attach listeners and are not stored in the activity. Both forward to the same onClick
 * with the clicked view. unbind nulls the fourteen fields and both listener views, and a repeated
 * call throws.
 */
package com.welretor.ecs.ui.home.bid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class BidDetailActivity_ViewBinding<T extends BidDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  private View tvSaveView;
  private View tvSubmitView;

  @UiThread
  public BidDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so removing or retyping one of these ids in the
    // layout makes binding throw with the quoted member name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prject_no_tv = Utils.findRequiredViewAsType(source, R.id.prject_no_tv, "field 'prject_no_tv'", TextView.class);
    target.saleman_tv = Utils.findRequiredViewAsType(source, R.id.saleman_tv, "field 'saleman_tv'", TextView.class);
    target.sale_branch_tv = Utils.findRequiredViewAsType(source, R.id.sale_branch_tv, "field 'sale_branch_tv'", TextView.class);
    target.prject_branch_tv = Utils.findRequiredViewAsType(source, R.id.prject_branch_tv, "field 'prject_branch_tv'", TextView.class);
    target.prject_name_tv = Utils.findRequiredViewAsType(source, R.id.prject_name_tv, "field 'prject_name_tv'", TextView.class);
    target.customer_tv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'customer_tv'", TextView.class);
    target.fieldProvince = Utils.findRequiredViewAsType(source, R.id.fieldProvince, "field 'fieldProvince'", TextView.class);
    target.fieldCity = Utils.findRequiredViewAsType(source, R.id.fieldCity, "field 'fieldCity'", TextView.class);
    target.fieldArea = Utils.findRequiredViewAsType(source, R.id.fieldArea, "field 'fieldArea'", TextView.class);
    target.fieldOther = Utils.findRequiredViewAsType(source, R.id.fieldOther, "field 'fieldOther'", TextView.class);
    target.payment_method_et = Utils.findRequiredViewAsType(source, R.id.payment_method_et, "field 'payment_method_et'", EditText.class);
    target.btn_panel = Utils.findRequiredViewAsType(source, R.id.btn_panel, "field 'btn_panel'", LinearLayout.class);
    // The field fl_container is filled from the id bid_info_fl; the two names differ, so renaming
    // either side needs this line changed.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.bid_info_fl, "field 'fl_container'", FrameLayout.class);
    View view;
    // Only the click method is bound here, so the activity holds no field for this view;
    // tvSaveView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // Same handler as tv_save; onClick receives the clicked view, and the two sources are told
    // apart only through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.prject_no_tv = null;
    target.saleman_tv = null;
    target.sale_branch_tv = null;
    target.prject_branch_tv = null;
    target.prject_name_tv = null;
    target.customer_tv = null;
    target.fieldProvince = null;
    target.fieldCity = null;
    target.fieldArea = null;
    target.fieldOther = null;
    target.payment_method_et = null;
    target.btn_panel = null;
    target.fl_container = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
