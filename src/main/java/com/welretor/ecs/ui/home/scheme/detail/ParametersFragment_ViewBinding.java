/*
 * Binds a parameters fragment to its inflated layout via Butter Knife: the constructor looks up
 * each required view in the source tree and stores it on the fragment, then attaches click
 * listeners that forward taps on four area layouts to the fragment's action methods. The binding
 * keeps its own references to those four clickable views so that unbind can later detach their
 * listeners. unbind reverses everything and may run only once per binding.
 */
package com.welretor.ecs.ui.home.scheme.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ParametersFragment_ViewBinding<T extends ParametersFragment> implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields; set to null once unbinding finishes, which is
   * also how a second unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept here, not only on the fragment, because three of them are
   * never assigned to fragment fields yet still need their listeners removed.
   */
  private View roomAreaLayoutView;

  private View basicAreaLayoutView;

  private View wellAreaLayoutView;

  private View locationAreaLayoutView;

  @UiThread
  public ParametersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.basic_params_layout = Utils.findRequiredViewAsType(source, R.id.basic_params_layout, "field 'basic_params_layout'", LinearLayout.class);
    target.well_params_layout = Utils.findRequiredViewAsType(source, R.id.well_params_layout, "field 'well_params_layout'", LinearLayout.class);
    target.room_params_layout = Utils.findRequiredViewAsType(source, R.id.room_params_layout, "field 'room_params_layout'", LinearLayout.class);
    target.location_params_layout = Utils.findRequiredViewAsType(source, R.id.location_params_layout, "field 'location_params_layout'", LinearLayout.class);
    target.plane = Utils.findRequiredViewAsType(source, R.id.plane, "field 'plane'", ImageView.class);
    target.solid = Utils.findRequiredViewAsType(source, R.id.solid, "field 'solid'", ImageView.class);
    target.door = Utils.findRequiredViewAsType(source, R.id.door, "field 'door'", ImageView.class);
    target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", RelativeLayout.class);
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", RelativeLayout.class);
    target.basic_expand_iv = Utils.findRequiredViewAsType(source, R.id.basic_expand_iv, "field 'basic_expand_iv'", ImageView.class);
    target.well_expand_iv = Utils.findRequiredViewAsType(source, R.id.well_expand_iv, "field 'well_expand_iv'", ImageView.class);
    target.room_expand_iv = Utils.findRequiredViewAsType(source, R.id.room_expand_iv, "field 'room_expand_iv'", ImageView.class);
    target.location_expand_iv = Utils.findRequiredViewAsType(source, R.id.location_expand_iv, "field 'location_expand_iv'", ImageView.class);
    // The room area is both a fragment field and a click target, so it is found once, then cast
    // for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.room_area_layout, "field 'room_area_layout' and method 'roomAreaAction'");
    target.room_area_layout = Utils.castView(view, R.id.room_area_layout, "field 'room_area_layout'", RelativeLayout.class);
    roomAreaLayoutView = view;
    // The debouncing listener lets only one of several rapid taps through, so a double tap does
    // not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomAreaAction();
      }
    });
    target.room_area_line = Utils.findRequiredView(source, R.id.room_area_line, "field 'room_area_line'");
    // Basic, well and location areas are bound only for clicks; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.basic_area_layout, "method 'basicAreaAction'");
    basicAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicAreaAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.well_area_layout, "method 'wellAreaAction'");
    wellAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wellAreaAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_area_layout, "method 'locationAreaAction'");
    locationAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationAreaAction();
      }
    });
  }

  /**
   * Must be called after the fragment's views are gone, so the fragment and its listeners no
   * longer hold on to them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basic_params_layout = null;
    target.well_params_layout = null;
    target.room_params_layout = null;
    target.location_params_layout = null;
    target.plane = null;
    target.solid = null;
    target.door = null;
    target.left_layout = null;
    target.right_layout = null;
    target.basic_expand_iv = null;
    target.well_expand_iv = null;
    target.room_expand_iv = null;
    target.location_expand_iv = null;
    target.room_area_layout = null;
    target.room_area_line = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment.
    roomAreaLayoutView.setOnClickListener(null);
    roomAreaLayoutView = null;
    basicAreaLayoutView.setOnClickListener(null);
    basicAreaLayoutView = null;
    wellAreaLayoutView.setOnClickListener(null);
    wellAreaLayoutView = null;
    locationAreaLayoutView.setOnClickListener(null);
    locationAreaLayoutView = null;

    this.target = null;
  }
}
