/*
 * Connects a project-process screen's layout to its fragment: the constructor looks up each
 * required view under the given root, attaches click forwarders and fills the fragment's three
 * view arrays. Six layouts forward clicks to onClickPreSale and eight process rows forward to
 * onClick; each of these is also kept in a private field of this binding so its listener can be
 * removed later. unbind reverses this work: it clears the fragment's arrays, detaches every
 * listener it set and drops the fragment reference. Binding must happen once per inflated layout,
 * and unbind may run only once after it.
 */
package com.welretor.ecs.ui.home.projecttrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

/**
 * The type parameter lets a subclass of the fragment be bound without casts, while target.onClick,
 * onClickPreSale and the array fields are reached directly on it.
 */
public class ProjectProcessFragment_ViewBinding<T extends ProjectProcessFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind sets it to null; that null is the only marker that
     * bindings were already cleared, so a second unbind call fails instead of touching the nulled
     * fields below.
     */
    protected T target;
    /**
     * Each of these fields keeps a view that received a click listener, so unbind can remove
     * exactly those listeners without searching the layout again.
     */
    private View projectApplicationLayout;
    private View projectApprovalLayout;
    private View projQuotatoinApplicatoinLayout;
    private View quotatoinApprovalLayout;
    private View contractApplyLayout;
    private View contractReviewLayout;
    /**
     * The eight row fields hold the same view objects that the constructor later puts into
     * target.views, because both lookups use the same ids under the same root.
     */
    private View projectProcessRowG;
    private View projectProcessRowI;
    private View projectProcessRowJ;
    private View projectProcessRowK;
    private View projectProcessRowL;
    private View projectProcessRowM;
    private View projectProcessRowN;
    private View projectProcessRowO;

    /**
     * Must run on the main thread, and source must be the root that contains every id used here,
     * or the first missing id aborts construction.
     */
    @UiThread
    public ProjectProcessFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw, and the quoted description is what names the failed
        // binding in that error, so it should match the method the view serves.
        view = Utils.findRequiredView(source, R.id.project_application_layout, "method 'onClickPreSale'");
        projectApplicationLayout = view;
        // Each listener captures the final target parameter rather than the field, so clicks still
        // reach the fragment even though unbind later nulls this.target; this is why unbind
        // detaches the listeners itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPreSale(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_approval_layout, "method 'onClickPreSale'");
        projectApprovalLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPreSale(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.proj_quotatoin_applicatoin_layout, "method 'onClickPreSale'");
        projQuotatoinApplicatoinLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPreSale(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.quotatoin_approval_layout, "method 'onClickPreSale'");
        quotatoinApprovalLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPreSale(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contract_apply_layout, "method 'onClickPreSale'");
        contractApplyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPreSale(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contract_review_layout, "method 'onClickPreSale'");
        contractReviewLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPreSale(p0);
            }
        });
        // From here the process rows share the single onClick handler, which receives the clicked
        // view and can tell the rows apart by that view's id.
        view = Utils.findRequiredView(source, R.id.project_process_row_g, "method 'onClick'");
        projectProcessRowG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_process_row_i, "method 'onClick'");
        projectProcessRowI = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_process_row_j, "method 'onClick'");
        projectProcessRowJ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_process_row_k, "method 'onClick'");
        projectProcessRowK = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_process_row_l, "method 'onClick'");
        projectProcessRowL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_process_row_m, "method 'onClick'");
        projectProcessRowM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_process_row_n, "method 'onClick'");
        projectProcessRowN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_process_row_o, "method 'onClick'");
        projectProcessRowO = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Array order is not alphabetical: index 6 is iv_h and index 7 is iv_g, so code that walks
        // imageViews by position sees h before g; the 15 entries must stay in step with textViews.
        target.imageViews = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_a, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_b, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_c, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_d, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_e, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_f, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_h, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_g, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_i, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_j, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_k, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_l, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_m, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_n, "field 'imageViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_iv_o, "field 'imageViews'", ImageView.class));
        // Built in the same order as imageViews, so index i of both arrays refers to the same
        // process step; for example, textViews[6] is tv_h beside imageViews[6], iv_h.
        target.textViews = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_a, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_b, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_c, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_d, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_e, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_f, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_h, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_g, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_i, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_j, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_k, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_l, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_m, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_n, "field 'textViews'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.project_process_tv_o, "field 'textViews'", TextView.class));
        // Only eight rows are gathered and row h has no entry, so views[0] is row g and views[7]
        // is row o, an offset from the 15-slot arrays above; these are the same objects that
        // already carry onClick listeners.
        target.views = Utils.arrayOf(
            Utils.findRequiredView(source, R.id.project_process_row_g, "field 'views'"),
            Utils.findRequiredView(source, R.id.project_process_row_i, "field 'views'"),
            Utils.findRequiredView(source, R.id.project_process_row_j, "field 'views'"),
            Utils.findRequiredView(source, R.id.project_process_row_k, "field 'views'"),
            Utils.findRequiredView(source, R.id.project_process_row_l, "field 'views'"),
            Utils.findRequiredView(source, R.id.project_process_row_m, "field 'views'"),
            Utils.findRequiredView(source, R.id.project_process_row_n, "field 'views'"),
            Utils.findRequiredView(source, R.id.project_process_row_o, "field 'views'"));
    }

    /**
     * Subclasses that override unbind must call this version, or the listeners and arrays set by
     * the constructor stay attached to the fragment.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Reading the field into a local first lets the check and the clearing below work on one
        // value, and a repeated call throws rather than dereferencing nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the array fields removes the fragment's references to the old layout's views,
        // so a later rebind starts with no leftover views from that layout.
        target.imageViews = null;
        target.textViews = null;
        target.views = null;

        // Each listener is removed before its field is nulled; the listener would otherwise keep
        // the captured fragment reachable from the view for as long as the view exists.
        projectApplicationLayout.setOnClickListener(null);
        projectApplicationLayout = null;
        projectApprovalLayout.setOnClickListener(null);
        projectApprovalLayout = null;
        projQuotatoinApplicatoinLayout.setOnClickListener(null);
        projQuotatoinApplicatoinLayout = null;
        quotatoinApprovalLayout.setOnClickListener(null);
        quotatoinApprovalLayout = null;
        contractApplyLayout.setOnClickListener(null);
        contractApplyLayout = null;
        contractReviewLayout.setOnClickListener(null);
        contractReviewLayout = null;
        projectProcessRowG.setOnClickListener(null);
        projectProcessRowG = null;
        projectProcessRowI.setOnClickListener(null);
        projectProcessRowI = null;
        projectProcessRowJ.setOnClickListener(null);
        projectProcessRowJ = null;
        projectProcessRowK.setOnClickListener(null);
        projectProcessRowK = null;
        projectProcessRowL.setOnClickListener(null);
        projectProcessRowL = null;
        projectProcessRowM.setOnClickListener(null);
        projectProcessRowM = null;
        projectProcessRowN.setOnClickListener(null);
        projectProcessRowN = null;
        projectProcessRowO.setOnClickListener(null);
        projectProcessRowO = null;

        // Setting the target to null last means the guard above trips only after a complete
        // unbind, not partway through one.
        this.target = null;
    }
}
