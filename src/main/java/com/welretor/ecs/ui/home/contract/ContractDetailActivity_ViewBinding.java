/*
 * Binds the contract detail screen: a toolbar, two lists, a remark field and eight text views are
 * found in the root view and assigned to the activity. Three of those text views (generate, save
 * and submit) also send their clicks to the activity's onClick along with the clicked view. The
 * activity distinguishes these three sources by the view it receives. unbind nulls all twelve
 * fields, detaches the three listeners and throws if called again.
 */
package com.welretor.ecs.ui.home.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ContractDetailActivity_ViewBinding<T extends ContractDetailActivity> implements Unbinder {
  protected T target;

  private View generate_contract_btn_view;

  private View save_btn_view;

  private View submit_btn_view;

  @UiThread
  public ContractDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has another type,
    // so the layout must contain all twelve bound views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.attachment_rv = Utils.findRequiredViewAsType(source, R.id.attachment_rv, "field 'attachment_rv'", RecyclerView.class);
    target.file_rv = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'file_rv'", RecyclerView.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.project_info_tv = Utils.findRequiredViewAsType(source, R.id.project_info_tv, "field 'project_info_tv'", TextView.class);
    target.project_attr_tv = Utils.findRequiredViewAsType(source, R.id.project_attr_tv, "field 'project_attr_tv'", TextView.class);
    target.agent_tv = Utils.findRequiredViewAsType(source, R.id.agent_tv, "field 'agent_tv'", TextView.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.product_tv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'product_tv'", TextView.class);
    // The button views are cast to TextView, so in the layout they must be TextView or a subclass
    // of it, or binding fails here.
    View view = Utils.findRequiredView(source, R.id.generate_contract_btn, "field 'generate_contract_btn' and method 'onClick'");
    target.generate_contract_btn = Utils.castView(view, R.id.generate_contract_btn, "field 'generate_contract_btn'", TextView.class);
    generate_contract_btn_view = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onClick'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", TextView.class);
    save_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    submit_btn_view = view;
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
    // target is read into a local before the null check, because this.target is set to null only
    // at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.attachment_rv = null;
    target.file_rv = null;
    target.remark_et = null;
    target.project_info_tv = null;
    target.project_attr_tv = null;
    target.agent_tv = null;
    target.count_tv = null;
    target.product_tv = null;
    target.generate_contract_btn = null;
    target.save_btn = null;
    target.submit_btn = null;

    // Only the three clickable views hold listeners, so these are the only private references that
    // need clearing besides target.
    generate_contract_btn_view.setOnClickListener(null);
    generate_contract_btn_view = null;
    save_btn_view.setOnClickListener(null);
    save_btn_view = null;
    submit_btn_view.setOnClickListener(null);
    submit_btn_view = null;

    // Once this is null, a repeated unbind fails the check above instead of touching views that
    // have already been released.
    this.target = null;
  }
}
