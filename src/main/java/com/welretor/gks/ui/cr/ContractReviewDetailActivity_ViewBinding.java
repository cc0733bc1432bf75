/*
 * Binds the contract review detail screen's views to fields of a ContractReviewDetailActivity and
 * sends three buttons' clicks to its onClick. The constructor looks up each view in the source
 * view and writes it into the activity. It also keeps its own references to the clickable views.
 * unbind clears those fields and detaches the listeners, and it may run only once.
 */
package com.welretor.gks.ui.cr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

public class ContractReviewDetailActivity_ViewBinding<T extends ContractReviewDetailActivity> implements Unbinder {
    protected T target;
    /**
     * These private copies exist because unbind nulls the activity's fields before it detaches
     * listeners, and tv_refuse, tv_ok and iv_close have no activity field at all.
     */
    private View tvRefuseView;
    private View tvOkView;
    private View ivCloseView;

    @UiThread
    public ContractReviewDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.flowReviewRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'flowReviewRv'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pro, "field 'progressBar'", ProgressBar.class);
        target.ll_report_user = Utils.findRequiredViewAsType(source, R.id.ll_report_user, "field 'll_report_user'", LinearLayout.class);
        target.ck_vice_president = Utils.findRequiredViewAsType(source, R.id.ck_vice_president, "field 'ck_vice_president'", AppCompatCheckBox.class);
        target.ck_president = Utils.findRequiredViewAsType(source, R.id.ck_president, "field 'ck_president'", AppCompatCheckBox.class);
        target.et_opinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'et_opinion'", EditText.class);
        View view;
        // Refuse, OK and close all call the one target.onClick, which must tell them apart by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
        tvRefuseView = view;
        // The debouncing listener drops further taps until the current click has been handled, so
        // a quick double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Four text views are packed in this order, so tvs[0] is project_name and tvs[3] is
        // product_total, and reordering shifts every index the activity uses.
        target.tvs = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.project_name, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.project_attribute, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.agent_name, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.product_total, "field 'tvs'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first set target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.rlv = null;
        target.flowReviewRv = null;
        target.progressBar = null;
        target.ll_report_user = null;
        target.ck_vice_president = null;
        target.ck_president = null;
        target.et_opinion = null;
        target.tvs = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped.
        tvRefuseView.setOnClickListener(null);
        tvRefuseView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }
}
