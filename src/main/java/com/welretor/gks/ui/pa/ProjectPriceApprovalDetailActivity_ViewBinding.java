/*
 * Binds the project price approval detail screen's views to fields of a
 * ProjectPriceApprovalDetailActivity and wires its input callbacks. Nine clickable views go to
 * onClick. The price and agent commission rate edits go through text watchers to afterPriceChanged
 * and afterRateChanged, and the switch goes to onSwitchCheck. The constructor fills the activity's
 * fields from the source view and keeps its own references to every view that has a listener,
 * along with both watcher instances. unbind clears the activity's fields, uses those references to
 * detach each listener, then nulls target so a second call throws.
 */
package com.welretor.gks.ui.pa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welretor.ecs.R;

/**
 * Each private View field mirrors one view that has a listener; views bound only as fields
 * (panels, lists, tvs) need no copy, since unbind clears them through target.
 */
public class ProjectPriceApprovalDetailActivity_ViewBinding<T extends ProjectPriceApprovalDetailActivity> implements Unbinder {
    protected T target;
    private View tvSaveView;
    private View tvOpenTbView;
    private View tvOpenHtXxView;
    private View tvOpenHtPcView;
    private View tvOpenFkView;
    private View etPriceView;
    /**
     * The watcher is kept so that unbind can pass the same instance to removeTextChangedListener;
     * a new watcher would not match, and the old one would stay attached.
     */
    private TextWatcher etPriceTextWatcher;
    private View etAgentCommissionRateView;
    private TextWatcher etAgentCommissionRateTextWatcher;
    private View tvOkView;
    private View tvRefuseView;
    private View switchBtnView;
    private View ivCloseView;
    private View tvFlDetailView;

    /**
     * Lookups run in this order, and the first missing id or wrong-typed view throws and stops
     * binding, leaving earlier fields set and earlier listeners attached.
     */
    @UiThread
    public ProjectPriceApprovalDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_float_rate = Utils.findRequiredViewAsType(source, R.id.tv_float_rate, "field 'tv_float_rate'", TextView.class);
        View view;
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, and the uncast reference is kept for unbind; the description string names
        // both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        // castView throws if the found view is not a TextView, which ends binding before this
        // view's listener is set.
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field names differ from ids here: frontServiceFeeRv comes from lv_front_fwf and
        // flowReviewRv from rv2, so layout edits must follow the ids.
        target.frontServiceFeeRv = Utils.findRequiredViewAsType(source, R.id.lv_front_fwf, "field 'frontServiceFeeRv'", RecyclerView.class);
        target.flowReviewRv = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'flowReviewRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_tb, "field 'tv_open_tb' and method 'onClick'");
        // The four tv_open_* views are bound as ImageView, so the layout must declare image views
        // for these ids or castView throws.
        target.tv_open_tb = Utils.castView(view, R.id.tv_open_tb, "field 'tv_open_tb'", ImageView.class);
        tvOpenTbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_ht_xx, "field 'tv_open_ht_xx' and method 'onClick'");
        target.tv_open_ht_xx = Utils.castView(view, R.id.tv_open_ht_xx, "field 'tv_open_ht_xx'", ImageView.class);
        tvOpenHtXxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_ht_pc, "field 'tv_open_ht_pc' and method 'onClick'");
        target.tv_open_ht_pc = Utils.castView(view, R.id.tv_open_ht_pc, "field 'tv_open_ht_pc'", ImageView.class);
        tvOpenHtPcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_fk, "field 'tv_open_fk' and method 'onClick'");
        target.tv_open_fk = Utils.castView(view, R.id.tv_open_fk, "field 'tv_open_fk'", ImageView.class);
        tvOpenFkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tb_panel = Utils.findRequiredViewAsType(source, R.id.tb_panel, "field 'tb_panel'", LinearLayout.class);
        target.ht_xx_panel = Utils.findRequiredViewAsType(source, R.id.ht_xx_panel, "field 'ht_xx_panel'", LinearLayout.class);
        target.ht_pc_panel = Utils.findRequiredViewAsType(source, R.id.ht_pc_panel, "field 'ht_pc_panel'", LinearLayout.class);
        target.fk_panel = Utils.findRequiredViewAsType(source, R.id.fk_panel, "field 'fk_panel'", LinearLayout.class);
        target.fwfsp_panel = Utils.findRequiredViewAsType(source, R.id.fwfsp_panel, "field 'fwfsp_panel'", LinearLayout.class);
        target.panel_toubiaoxinxi = Utils.findRequiredViewAsType(source, R.id.panel_toubiaoxinxi, "field 'panel_toubiaoxinxi'", LinearLayout.class);
        target.et_opinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'et_opinion'", EditText.class);
        // Only afterTextChanged is forwarded, to afterPriceChanged; the other two callbacks are
        // empty. It also fires when the activity sets the text itself, so calling setText on
        // et_price inside afterPriceChanged re-enters the handler.
        view = Utils.findRequiredView(source, R.id.et_price, "field 'et_price' and method 'afterPriceChanged'");
        target.et_price = Utils.castView(view, R.id.et_price, "field 'et_price'", EditText.class);
        etPriceView = view;
        // The anonymous watcher captures the final target parameter, not this.target, so it would
        // keep calling the activity after unbind nulls this.target unless it is removed.
        etPriceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterPriceChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etPriceTextWatcher);
        // Routed to afterRateChanged, so the activity tells the two edits apart by method rather
        // than by the Editable it receives.
        view = Utils.findRequiredView(source, R.id.et_agentCommissionRate, "field 'et_agentCommissionRate' and method 'afterRateChanged'");
        target.et_agentCommissionRate = Utils.castView(view, R.id.et_agentCommissionRate, "field 'et_agentCommissionRate'", EditText.class);
        etAgentCommissionRateView = view;
        etAgentCommissionRateTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterRateChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etAgentCommissionRateTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
        target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
        tvRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", LinearLayout.class);
        // The switch passes only the new checked state, and Android calls this listener on any
        // state change, including setChecked from code, so onSwitchCheck also sees toggles the
        // activity makes itself.
        view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switch_btn' and method 'onSwitchCheck'");
        target.switch_btn = Utils.castView(view, R.id.switch_btn, "field 'switch_btn'", SwitchCompat.class);
        switchBtnView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSwitchCheck(p1);
            }
        });
        target.input_panel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input_panel'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.l_layout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'l_layout'", FrameLayout.class);
        // iv_close and tv_fl_detail get a listener but no activity field, so these private
        // references are the only way to detach them.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fl_detail, "method 'onClick'");
        tvFlDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Thirty text views go in a fixed order, and the position here is the index in tvs: tvs[0]
        // is project_name, tvs[16] is FloatRate and tvs[29] is promisesCount. Inserting or
        // removing an entry shifts every later index the activity reads. The first four ids match
        // the contract review screen's array in the same order.
        target.tvs = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.project_name, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.project_attribute, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.agent_name, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.product_total, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.payment_type, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.bid_cost, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.deposit_type, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.recovery_time, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.PerformanceBondBidCost, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.PayType, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.ReturnCondition, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.EqContractTotal, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.inst_contract_total, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.TotalPrice, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.EquiObligatePriceForSale, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.InstOtherPriceForSale, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.FloatRate, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.flcm2_rate, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.fccm2_rate, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.project_real_rate, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.project_fl_eq_cm2, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.project_fl_inst_cm2, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.project_fl_cm2, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_approve_person, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_BidPoundage, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.flcm2_price, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.FCCMIIRateEqui, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.FCCMIIRate, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.FCCMII, "field 'tvs'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.promisesCount, "field 'tvs'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled first, then listeners are detached through the binding's own
        // references, which is why those references are kept apart from the activity's fields.
        target.tv_float_rate = null;
        target.tv_save = null;
        target.frontServiceFeeRv = null;
        target.flowReviewRv = null;
        target.tv_open_tb = null;
        target.tv_open_ht_xx = null;
        target.tv_open_ht_pc = null;
        target.tv_open_fk = null;
        target.tb_panel = null;
        target.ht_xx_panel = null;
        target.ht_pc_panel = null;
        target.fk_panel = null;
        target.fwfsp_panel = null;
        target.panel_toubiaoxinxi = null;
        target.et_opinion = null;
        target.et_price = null;
        target.et_agentCommissionRate = null;
        target.tv_ok = null;
        target.tv_refuse = null;
        target.report = null;
        target.switch_btn = null;
        target.input_panel = null;
        target.toolbar = null;
        target.l_layout = null;
        target.tvs = null;

        // Each listener's closure keeps the activity reachable from its view, so every one is
        // detached, not just dropped.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvOpenTbView.setOnClickListener(null);
        tvOpenTbView = null;
        tvOpenHtXxView.setOnClickListener(null);
        tvOpenHtXxView = null;
        tvOpenHtPcView.setOnClickListener(null);
        tvOpenHtPcView = null;
        tvOpenFkView.setOnClickListener(null);
        tvOpenFkView = null;
        ((TextView) etPriceView).removeTextChangedListener(etPriceTextWatcher);
        // Both watcher references are dropped only after removal, since removeTextChangedListener
        // above needs the instance that was added.
        etPriceTextWatcher = null;
        etPriceView = null;
        ((TextView) etAgentCommissionRateView).removeTextChangedListener(etAgentCommissionRateTextWatcher);
        etAgentCommissionRateTextWatcher = null;
        etAgentCommissionRateView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvRefuseView.setOnClickListener(null);
        tvRefuseView = null;

        ((CompoundButton) switchBtnView).setOnCheckedChangeListener(null);
        // With the checked-change listener set to null, later changes to switch_btn's state no
        // longer reach onSwitchCheck.
        switchBtnView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvFlDetailView.setOnClickListener(null);
        tvFlDetailView = null;

        // Nulling target last marks the binding spent, and the check at the top relies on that.
        this.target = null;
    }
}
