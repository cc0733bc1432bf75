/*
 * Wires a SubmitBeforeDialogFragment to its view. The constructor looks up five views and stores
 * the three condition toggles in the target's fields. It sends every click to target.onClick,
 * which tells the views apart by the View passed in. Each view is also kept in a field so unbind
 * can remove its listener. unbind is meant to run exactly once; a second call throws.
 */
package com.welretor.ecs.ui.home.scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

/**
 * Binds the three toggles and routes every click of the dialog to onClick.
 */
public class SubmitBeforeDialogFragment_ViewBinding<T extends SubmitBeforeDialogFragment> implements Unbinder {
  /**
   * Set to null by unbind, and checked there to detect a second call.
   */
  protected T target;

  /**
   * Together with the four fields below, keeps each clicked view only so unbind can detach its
   * listener.
   */
  private View cancelTvView;

  private View confirmTvView;

  private View condition1View;

  private View condition2View;

  private View condition3View;

  @UiThread
  public SubmitBeforeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // what needed the view in that error.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvView = view;
    // A DebouncingOnClickListener drops further clicks until the first has been handled, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition1, "field 'condition1' and method 'onClick'");
    // castView checks that the view really is an ImageView before the target field receives it.
    target.condition1 = Utils.castView(view, R.id.condition1, "field 'condition1'", ImageView.class);
    condition1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition2, "field 'condition2' and method 'onClick'");
    target.condition2 = Utils.castView(view, R.id.condition2, "field 'condition2'", ImageView.class);
    condition2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition3, "field 'condition3' and method 'onClick'");
    target.condition3 = Utils.castView(view, R.id.condition3, "field 'condition3'", ImageView.class);
    condition3View = view;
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

    // Clearing the fields first means the fragment stops holding views once it is unbound.
    target.condition1 = null;
    target.condition2 = null;
    target.condition3 = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the target.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    condition1View.setOnClickListener(null);
    condition1View = null;
    condition2View.setOnClickListener(null);
    condition2View = null;
    condition3View.setOnClickListener(null);
    condition3View = null;

    this.target = null;
  }
}
