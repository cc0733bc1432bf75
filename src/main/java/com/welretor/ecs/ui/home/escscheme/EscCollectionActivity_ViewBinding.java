/*
 * Wires an EscCollectionActivity to its layout: the constructor looks up each required view in
 * source and stores it in the activity's fields. It also attaches debounced click handlers that
 * call priceSort, dateSort and newAction on the activity. unbind reverses this once, nulling the
 * activity's view fields and detaching the three listeners so no view keeps a path back to the
 * activity.
 */
package com.welretor.ecs.ui.home.escscheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class EscCollectionActivity_ViewBinding<T extends EscCollectionActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind knows the bindings
   * were already released.
   */
  protected T target;

  /**
   * Kept apart from target.price_tv so unbind can still detach the listener after it has nulled
   * the activity's fields.
   */
  private View priceTvView;

  private View dateTvView;

  private View newBtnView;

  @UiThread
  public EscCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.price_tv, "field 'price_tv' and method 'priceSort'");
    target.price_tv = Utils.castView(view, R.id.price_tv, "field 'price_tv'", TextView.class);
    priceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for priceSort; its extra arguments only
        // name the listener and the handler method if the cast fails.
        target.priceSort(Utils.<TextView>castParam(p0, "doClick", 0, "priceSort", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'date_tv' and method 'dateSort'");
    target.date_tv = Utils.castView(view, R.id.date_tv, "field 'date_tv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateSort(Utils.<TextView>castParam(p0, "doClick", 0, "dateSort", 0));
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_tool_rv = Utils.findRequiredViewAsType(source, R.id.btn_tool_rv, "field 'btn_tool_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_btn, "method 'newAction'");
    newBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newAction();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.title_layout = null;
    target.price_tv = null;
    target.date_tv = null;
    target.toolbar = null;
    target.btn_tool_rv = null;

    priceTvView.setOnClickListener(null);
    priceTvView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    newBtnView.setOnClickListener(null);
    newBtnView = null;

    this.target = null;
  }
}
