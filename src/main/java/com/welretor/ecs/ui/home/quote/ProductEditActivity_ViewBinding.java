/*
 * Connects a ProductEditActivity to a tab row and toolbar found under a source view. Four tab text
 * views each get a debounced listener that calls its own no-argument method on the activity. The
 * same four views are also gathered into tabTexts for the activity to restyle as a group. unbind
 * removes the listeners, clears the fields and target, and throws if called again.
 */
package com.welretor.ecs.ui.home.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ProductEditActivity_ViewBinding<T extends ProductEditActivity> implements Unbinder {
  protected T target;

  private View paramsTvView;

  private View decorationTvView;

  private View functionTvView;

  private View requireTvView;

  @UiThread
  public ProductEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the shared onClick pattern, each tab calls a dedicated method with no view argument,
    // so no id check is needed in the activity.
    view = Utils.findRequiredView(source, R.id.params_tv, "method 'paramtersClick'");
    paramsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paramtersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.decoration_tv, "method 'decorationClick'");
    decorationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.decorationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.function_tv, "method 'functionClick'");
    functionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.functionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.require_tv, "method 'requireClick'");
    requireTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requireClick();
      }
    });
    // This array reuses the four click-wired ids in tab order: params_tv is index 0, decoration_tv
    // 1, function_tv 2 and require_tv 3. An index chosen in a click method therefore matches its
    // tab.
    target.tabTexts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.params_tv, "field 'tabTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.decoration_tv, "field 'tabTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'tabTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.require_tv, "field 'tabTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_layout = null;
    target.toolbar = null;
    target.tabTexts = null;

    // The stored views are the same objects held in tabTexts. The listeners are removed through
    // these references because tabTexts was already nulled above.
    paramsTvView.setOnClickListener(null);
    paramsTvView = null;
    decorationTvView.setOnClickListener(null);
    decorationTvView = null;
    functionTvView.setOnClickListener(null);
    functionTvView = null;
    requireTvView.setOnClickListener(null);
    requireTvView = null;

    this.target = null;
  }
}
