/*
 * Binds the bid result dialog: four clickable text views, a remark field, two layouts and a list
 * are found in the root view and stored on the fragment. Every click goes to the fragment's single
 * onClick along with the clicked view. Because all four listeners call the same method, the
 * fragment must tell the sources apart by the view it receives. unbind nulls every field, detaches
 * all four listeners and can run only once.
 */
package com.welretor.ecs.ui.home.bid;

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

public class BidResultRegisterDialogFragment_ViewBinding<T extends BidResultRegisterDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Each view that gets a listener has its own private reference, so unbind can detach the
   * listeners after the target's fields are nulled.
   */
  private View is_bidding_tv_view;

  private View id_update_tv_view;

  private View save_tv_view;

  private View upload_photo_tv_view;

  @UiThread
  public BidResultRegisterDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: the view is found, cast to TextView,
    // remembered in its private field, then given a listener.
    View view = Utils.findRequiredView(source, R.id.is_bidding_tv, "field 'is_bidding_tv' and method 'onClick'");
    target.is_bidding_tv = Utils.castView(view, R.id.is_bidding_tv, "field 'is_bidding_tv'", TextView.class);
    is_bidding_tv_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, passed on so that onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_update_tv, "field 'id_update_tv' and method 'onClick'");
    target.id_update_tv = Utils.castView(view, R.id.id_update_tv, "field 'id_update_tv'", TextView.class);
    id_update_tv_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bid_remark_et = Utils.findRequiredViewAsType(source, R.id.bid_remark_et, "field 'bid_remark_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    save_tv_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layouts and the RecyclerView get no listener, so only the field is set for them.
    target.is_update_layout = Utils.findRequiredViewAsType(source, R.id.is_update_layout, "field 'is_update_layout'", LinearLayout.class);
    target.attachment_layout = Utils.findRequiredViewAsType(source, R.id.attachment_layout, "field 'attachment_layout'", LinearLayout.class);
    target.attachment_rv = Utils.findRequiredViewAsType(source, R.id.attachment_rv, "field 'attachment_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.upload_photo_tv, "field 'upload_photo_tv' and method 'onClick'");
    target.upload_photo_tv = Utils.castView(view, R.id.upload_photo_tv, "field 'upload_photo_tv'", TextView.class);
    upload_photo_tv_view = view;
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

    target.is_bidding_tv = null;
    target.id_update_tv = null;
    target.bid_remark_et = null;
    target.save_tv = null;
    target.is_update_layout = null;
    target.attachment_layout = null;
    target.attachment_rv = null;
    target.upload_photo_tv = null;

    // The listeners are removed after the fields are nulled. This works because the private view
    // references are kept separately from the target's fields.
    is_bidding_tv_view.setOnClickListener(null);
    is_bidding_tv_view = null;
    id_update_tv_view.setOnClickListener(null);
    id_update_tv_view = null;
    save_tv_view.setOnClickListener(null);
    save_tv_view = null;
    upload_photo_tv_view.setOnClickListener(null);
    upload_photo_tv_view = null;

    this.target = null;
  }
}
