/*
 * Binds BidAttachmentDialogFragment's attachment_rv list and upload_photo_tv view, and forwards
 * upload_photo_tv clicks to onClick with the clicked view. unbind clears both fields and the
 * listener, and may run only once.
 */
package com.welretor.ecs.ui.home.bid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class BidAttachmentDialogFragment_ViewBinding<T extends BidAttachmentDialogFragment> implements Unbinder {
  protected T target;

  private View uploadPhotoView;

  @UiThread
  public BidAttachmentDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.attachment_rv = Utils.findRequiredViewAsType(source, R.id.attachment_rv, "field 'attachment_rv'", RecyclerView.class);
    View view;
    // The same view is stored as a field and used as the click source, so it is found once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.upload_photo_tv, "field 'upload_photo_tv' and method 'onClick'");
    target.upload_photo_tv = Utils.castView(view, R.id.upload_photo_tv, "field 'upload_photo_tv'", TextView.class);
    uploadPhotoView = view;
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

    target.attachment_rv = null;
    target.upload_photo_tv = null;

    // Removing the listener drops the anonymous listener's captured reference to target.
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;

    this.target = null;
  }
}
