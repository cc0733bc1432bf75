/*
 * Connects a PaymentMethodDialogFragment to views under a source view and releases them on unbind.
 * The constructor fills the fragment's layout, text, edit and list fields from required ids. It
 * attaches a click listener to three text views, and each listener forwards to the fragment's
 * single onClick(View). Call unbind exactly once after binding; a second call throws because
 * target is already null.
 */
package com.welretor.ecs.ui.home.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class PaymentMethodDialogFragment_ViewBinding<T extends PaymentMethodDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View methodTvView;

  private View typeTvView;

  private View saveTvView;

  @UiThread
  public PaymentMethodDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These four layouts are only looked up and type-checked, with no listener. A missing id or a
    // view that is not a LinearLayout throws IllegalStateException during construction.
    target.standard_layout = Utils.findRequiredViewAsType(source, R.id.standard_layout, "field 'standard_layout'", LinearLayout.class);
    target.non_standard_layout = Utils.findRequiredViewAsType(source, R.id.non_standard_layout, "field 'non_standard_layout'", LinearLayout.class);
    target.inst_layout = Utils.findRequiredViewAsType(source, R.id.inst_layout, "field 'inst_layout'", LinearLayout.class);
    target.eq_layout = Utils.findRequiredViewAsType(source, R.id.eq_layout, "field 'eq_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.method_tv, "field 'method_tv' and method 'onClick'");
    target.method_tv = Utils.castView(view, R.id.method_tv, "field 'method_tv'", TextView.class);
    methodTvView = view;
    // method_tv, type_tv and save_tv all reach the same onClick(View), so the fragment must branch
    // on the clicked view's id. Rapid repeat clicks are dropped by the debouncing base until its
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'type_tv' and method 'onClick'");
    target.type_tv = Utils.castView(view, R.id.type_tv, "field 'type_tv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.non_standard_et = Utils.findRequiredViewAsType(source, R.id.non_standard_et, "field 'non_standard_et'", EditText.class);
    // The two lists are only found and cast to RecyclerView here. Their adapters and layout
    // managers are not set by this class.
    target.inst_rv = Utils.findRequiredViewAsType(source, R.id.inst_rv, "field 'inst_rv'", RecyclerView.class);
    target.eq_rv = Utils.findRequiredViewAsType(source, R.id.eq_rv, "field 'eq_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.standard_layout = null;
    target.non_standard_layout = null;
    target.inst_layout = null;
    target.eq_layout = null;
    target.method_tv = null;
    target.type_tv = null;
    target.non_standard_et = null;
    target.inst_rv = null;
    target.eq_rv = null;
    target.save_tv = null;

    // Clearing each listener releases the captured target from the view. Nulling the stored view
    // then ends this object's own reference.
    methodTvView.setOnClickListener(null);
    methodTvView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;

    this.target = null;
  }
}
