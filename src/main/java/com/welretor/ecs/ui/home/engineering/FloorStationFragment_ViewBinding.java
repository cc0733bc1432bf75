/*
 * Binds the views of a floor-station fragment's layout to its fields and reports focus changes on
 * the start-floor and floor-height inputs to the fragment's onEditChange. The constructor looks up
 * and casts each required view. It puts a plain focus listener, not a debounced one, on just those
 * two fields and keeps their views. unbind nulls the fields, detaches both listeners and clears
 * target, so a second call throws.
 */
package com.welretor.ecs.ui.home.engineering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class FloorStationFragment_ViewBinding<T extends FloorStationFragment> implements Unbinder {
  protected T target;

  /**
   * These two View fields exist only so unbind can reach the views that carry focus listeners.
   */
  private View startFloorEtView;

  private View floorHeightEtView;

  @UiThread
  public FloorStationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.other_layout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.start_floor_et, "field 'start_floor_et' and method 'onEditChange'");
    target.start_floor_et = Utils.castView(view, R.id.start_floor_et, "field 'start_floor_et'", EditText.class);
    startFloorEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when the field gains focus and false when it loses it, so onEditChange runs
        // on both changes and must check p1 and p0 itself.
        target.onEditChange(p0, p1);
      }
    });
    // end_floor_et has no focus listener, so leaving it does not call onEditChange.
    target.end_floor_et = Utils.findRequiredViewAsType(source, R.id.end_floor_et, "field 'end_floor_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.floor_height_et, "field 'floor_height_et' and method 'onEditChange'");
    target.floor_height_et = Utils.castView(view, R.id.floor_height_et, "field 'floor_height_et'", EditText.class);
    floorHeightEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditChange(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.other_layout = null;
    target.start_floor_et = null;
    target.end_floor_et = null;
    target.floor_height_et = null;

    // Passing null removes the listener that captures target before the stored view is dropped.
    startFloorEtView.setOnFocusChangeListener(null);
    startFloorEtView = null;
    floorHeightEtView.setOnFocusChangeListener(null);
    floorHeightEtView = null;

    this.target = null;
  }
}
