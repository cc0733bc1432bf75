/*
 * Binds BidAnalysisDialogFragment's seven edit fields and its save_tv view from the given source
 * view, and sends clicks on save_tv to save(). unbind clears every bound field and detaches the
 * click listener. It then clears the target, so any later call throws.
 */
package com.welretor.ecs.ui.home.bid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class BidAnalysisDialogFragment_ViewBinding<T extends BidAnalysisDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view that received it.
   */
  private View saveView;

  @UiThread
  public BidAnalysisDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the quoted
    // text naming the member.
    target.quotation_value_et = Utils.findRequiredViewAsType(source, R.id.quotation_value_et, "field 'quotation_value_et'", EditText.class);
    target.technology_value_et = Utils.findRequiredViewAsType(source, R.id.technology_value_et, "field 'technology_value_et'", EditText.class);
    target.other_value_et = Utils.findRequiredViewAsType(source, R.id.other_value_et, "field 'other_value_et'", EditText.class);
    target.quotation_standard_et = Utils.findRequiredViewAsType(source, R.id.quotation_standard_et, "field 'quotation_standard_et'", EditText.class);
    target.technology_remark_et = Utils.findRequiredViewAsType(source, R.id.technology_remark_et, "field 'technology_remark_et'", EditText.class);
    target.other_remark_et = Utils.findRequiredViewAsType(source, R.id.other_remark_et, "field 'other_remark_et'", EditText.class);
    target.quotation_remark_et = Utils.findRequiredViewAsType(source, R.id.quotation_remark_et, "field 'quotation_remark_et'", EditText.class);
    View view;
    // save_tv is looked up once and then cast, because the same view serves both as a field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'save'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveView = view;
    // Taps arriving before the previous click has been processed are ignored rather than calling
    // save() again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.quotation_value_et = null;
    target.technology_value_et = null;
    target.other_value_et = null;
    target.quotation_standard_et = null;
    target.technology_remark_et = null;
    target.other_remark_et = null;
    target.quotation_remark_et = null;
    target.save_tv = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
