/*
 * Connects a PriceListActivity to its toolbar, two lists, several total text views and two buttons
 * found under a source view. Two click-only views call the activity's onClick(View), and eighteen
 * text views are also collected into the totalTvs array. unbind clears the fields and listeners
 * and may run only once.
 */
package com.welretor.ecs.ui.home.quote;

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

public class PriceListActivity_ViewBinding<T extends PriceListActivity> implements Unbinder {
  protected T target;

  /**
   * These two buttons have no field in the activity. These stored references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View completeBtnView;

  private View cancelBtnView;

  @UiThread
  public PriceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleViewTool = Utils.findRequiredViewAsType(source, R.id.recycleView_tool, "field 'recycleViewTool'", RecyclerView.class);
    target.recycleViewContent = Utils.findRequiredViewAsType(source, R.id.recycleView_content, "field 'recycleViewContent'", RecyclerView.class);
    // count14_1 is bound here as its own field and again as the last element of totalTvs. Both
    // refer to the same TextView, so text written through either shows in one place.
    target.count14_1 = Utils.findRequiredViewAsType(source, R.id.count14_1, "field 'count14_1'", TextView.class);
    target.equi_total_tv = Utils.findRequiredViewAsType(source, R.id.equi_total_tv, "field 'equi_total_tv'", TextView.class);
    target.inst_total_tv = Utils.findRequiredViewAsType(source, R.id.inst_total_tv, "field 'inst_total_tv'", TextView.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
    target.column_bz = Utils.findRequiredViewAsType(source, R.id.column_bz, "field 'column_bz'", TextView.class);
    target.bonus_tv = Utils.findRequiredViewAsType(source, R.id.bonus_tv, "field 'bonus_tv'", TextView.class);
    // The message names only the method because the button is not assigned to any activity field.
    // A missing complete_btn or cancel_btn id still throws during construction.
    view = Utils.findRequiredView(source, R.id.complete_btn, "method 'onClick'");
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // complete_btn and cancel_btn share onClick(View), so the activity distinguishes them by
        // the clicked view's id. The debouncing base ignores a second click until its re-enable
        // has been posted back to the main thread.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Array order follows the argument order: count1 to count16 fill indices 0 to 15, count2_1 is
    // index 16 and count14_1 is index 17. For example, totalTvs[13] is count14 and totalTvs[17] is
    // the same view as the count14_1 field. Any code indexing this array depends on that order.
    target.totalTvs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.count1, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count2, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count3, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count4, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count5, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count6, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count7, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count8, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count9, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count10, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count11, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count12, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count13, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count14, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count15, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count16, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count2_1, "field 'totalTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count14_1, "field 'totalTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recycleViewTool = null;
    target.recycleViewContent = null;
    target.count14_1 = null;
    target.equi_total_tv = null;
    target.inst_total_tv = null;
    target.edit_layout = null;
    target.column_bz = null;
    target.bonus_tv = null;
    // Nulling the array releases all eighteen views at once, including the count14_1 reference
    // that was cleared separately above.
    target.totalTvs = null;

    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
    // Each button's listener captured target, so removing the listener is what frees the activity
    // from these views.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;

    this.target = null;
  }
}
