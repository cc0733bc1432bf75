/*
 * Loads one price approval by the intent's guid. It fills thirty header texts, the editable price
 * and agent commission rate, the front service fee list and the approval flow, and shows the
 * decision area only while the status is 审批中. The float rate under the inputs is recomputed on
 * every edit from the typed price, the typed rate and the approval's standard price. Save sends
 * the new price and rate, while approve and refuse send the decision. Every answer carries the
 * updated approval and goes through show again, so the approval field always holds the last record
 * loaded.
 */
package com.welretor.gks.ui.pa;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.ApprovalFlowAdapter;
import com.welretor.ecs.model.PriceApproval;
import com.welretor.ecs.model.UserManager;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.SimpleDialogFragment;
import com.welretor.ecs.util.Util;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 项目价格审批: change the price and agent commission rate (the float rate follows), approve or refuse.
 */
public class ProjectPriceApprovalDetailActivity extends BaseActivity {

    @BindView(R.id.tv_float_rate)
    TextView tv_float_rate;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.lv_front_fwf)
    RecyclerView frontServiceFeeRv;
    @BindView(R.id.rv2)
    RecyclerView flowReviewRv;
    @BindView(R.id.tv_open_tb)
    ImageView tv_open_tb;
    @BindView(R.id.tv_open_ht_xx)
    ImageView tv_open_ht_xx;
    @BindView(R.id.tv_open_ht_pc)
    ImageView tv_open_ht_pc;
    @BindView(R.id.tv_open_fk)
    ImageView tv_open_fk;
    @BindView(R.id.tb_panel)
    LinearLayout tb_panel;
    @BindView(R.id.ht_xx_panel)
    LinearLayout ht_xx_panel;
    @BindView(R.id.ht_pc_panel)
    LinearLayout ht_pc_panel;
    @BindView(R.id.fk_panel)
    LinearLayout fk_panel;
    @BindView(R.id.fwfsp_panel)
    LinearLayout fwfsp_panel;
    @BindView(R.id.panel_toubiaoxinxi)
    LinearLayout panel_toubiaoxinxi;
    @BindView(R.id.et_opinion)
    EditText et_opinion;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_agentCommissionRate)
    EditText et_agentCommissionRate;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.report)
    LinearLayout report;
    @BindView(R.id.switch_btn)
    SwitchCompat switch_btn;
    @BindView(R.id.input_panel)
    LinearLayout input_panel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.l_layout)
    FrameLayout l_layout;
    /**
     * The order must match the array from PriceApproval.texts(), because show copies entry i into
     * view i; a view added here needs a matching entry there.
     */
    @BindViews({R.id.project_name, R.id.project_attribute, R.id.agent_name, R.id.product_total, R.id.payment_type,
            R.id.bid_cost, R.id.deposit_type, R.id.recovery_time, R.id.PerformanceBondBidCost, R.id.PayType,
            R.id.ReturnCondition, R.id.EqContractTotal, R.id.inst_contract_total, R.id.TotalPrice,
            R.id.EquiObligatePriceForSale, R.id.InstOtherPriceForSale, R.id.FloatRate, R.id.flcm2_rate,
            R.id.fccm2_rate, R.id.project_real_rate, R.id.project_fl_eq_cm2, R.id.project_fl_inst_cm2,
            R.id.project_fl_cm2, R.id.tv_approve_person, R.id.tv_BidPoundage, R.id.flcm2_price,
            R.id.FCCMIIRateEqui, R.id.FCCMIIRate, R.id.FCCMII, R.id.promisesCount})
    TextView[] tvs;

    /**
     * Null until the first answer arrives; until then floatRate returns an empty string.
     */
    private PriceApproval approval;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_price_approval_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.price_approval));
        frontServiceFeeRv.setLayoutManager(new LinearLayoutManager(this));
        flowReviewRv.setLayoutManager(new LinearLayoutManager(this));
        baseResponseObservable = HttpFactory.getApiService().getPriceApproval(getIntent().getStringExtra("guid"));
        subscribe(false);
    }

    /** Shows the record the pending call answers (with toast, its message too). */
    private void subscribe(final boolean toast) {
        baseResponseObservable.compose(bindToLifecycle())
                .compose(RxHelper.<BaseResponse<PriceApproval>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<PriceApproval>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<PriceApproval> response) {
                        if (toast) {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        show(response.getData());
                    }
                });
    }

    private void show(PriceApproval a) {
        approval = a;
        String[] texts = a.texts();
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setText(texts[i]);
        }
        // Setting these texts fires the text-changed callbacks, so tv_float_rate is refreshed here
        // from the loaded values. approval is assigned first so that floatRate can already use it.
        et_price.setText(a.getPrice());
        et_agentCommissionRate.setText(a.getAgentCommissionRate());
        // The bid panel shows only when isBidding is the string "1"; any other value, null
        // included, hides it.
        panel_toubiaoxinxi.setVisibility("1".equals(a.getIsBidding()) ? View.VISIBLE : View.GONE);
        // A decided approval takes no more changes or decisions.
        report.setVisibility("审批中".equals(a.getStatus()) ? View.VISIBLE : View.GONE);
        frontServiceFeeRv.setAdapter(new CommonAdapter<PriceApproval.ServiceFee>(this, R.layout.item_show_price, a.getFrontServiceFees()) {
            @Override
            protected void convert(ViewHolder holder, PriceApproval.ServiceFee fee, int position) {
                holder.setText(R.id.item_title_tv, fee.getName());
                holder.setText(R.id.item_content_tv, Util.numberFormat(fee.getAmount()));
            }
        });
        flowReviewRv.setAdapter(new ApprovalFlowAdapter(this, a.getFlows()));
    }

    /** The float rate of the typed price after the agent's commission; "" while either is not a number. */
    private String floatRate() {
        String price = et_price.getText().toString().trim();
        String rate = et_agentCommissionRate.getText().toString().trim();
        // Both inputs must pass Util.isNumeric, so an empty field yields an empty string, which
        // save and the float-rate detail treat as invalid input.
        if (approval == null || !Util.isNumeric(price) || !Util.isNumeric(rate)) {
            return "";
        }
        // Net price after commission: price 950000 with rate 5 gives 950000 × 0.95 = 902500.
        double net = Double.parseDouble(price) * (1 - Double.parseDouble(rate) / 100);
        // Relative difference from the standard price as a percentage, rounded half-up to two
        // places: 902500 / 1000000 − 1 = −0.0975, shown as -9.75%.
        return BigDecimal.valueOf((net / Double.parseDouble(approval.getStandardPrice()) - 1) * 100)
                .setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    @OnTextChanged(value = R.id.et_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPriceChanged(Editable s) {
        tv_float_rate.setText(floatRate());
    }

    /**
     * A change to either input recomputes the same value, so this handler just delegates; neither
     * handler uses the Editable argument.
     */
    @OnTextChanged(value = R.id.et_agentCommissionRate, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterRateChanged(Editable s) {
        afterPriceChanged(s);
    }

    @OnCheckedChanged(R.id.switch_btn)
    void onSwitchCheck(boolean checked) {
        // The switch only shows or hides the inputs; their contents and the float rate stay as
        // they are while hidden.
        input_panel.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_save, R.id.tv_open_tb, R.id.tv_open_ht_xx, R.id.tv_open_ht_pc, R.id.tv_open_fk, R.id.tv_ok,
            R.id.tv_refuse, R.id.iv_close, R.id.tv_fl_detail})
    public void onClick(View view) {
        // All three inputs are read up front, and the branches below are tested in order. A
        // refusal without an opinion is caught before the decision branch, and the numeric check
        // applies only to save and the float-rate detail.
        int id = view.getId();
        String opinion = et_opinion.getText().toString().trim();
        String price = et_price.getText().toString().trim();
        String rate = et_agentCommissionRate.getText().toString().trim();
        if (id == R.id.tv_open_tb) {
            fold(tb_panel);
        } else if (id == R.id.tv_open_ht_xx) {
            fold(ht_xx_panel);
        } else if (id == R.id.tv_open_ht_pc) {
            fold(ht_pc_panel);
        } else if (id == R.id.tv_open_fk) {
            fold(fk_panel);
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_refuse && opinion.isEmpty()) {
            Toast.makeText(this, R.string.input_opinion, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.tv_ok || id == R.id.tv_refuse) {
            baseResponseObservable = HttpFactory.getApiService().decidePriceApproval(approval.getGuid(),
                    id == R.id.tv_ok ? "1" : "0", opinion, UserManager.getInstance().getUserName());
            // Cleared as soon as the call is built, before any answer arrives.
            et_opinion.setText("");
            subscribe(true);
        } else if (floatRate().isEmpty()) {
            Toast.makeText(this, R.string.input_price_rate, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.tv_save) {
            baseResponseObservable = HttpFactory.getApiService().savePriceApproval(approval.getGuid(), price, rate,
                    UserManager.getInstance().getUserName());
            subscribe(true);
        } else {
            SimpleDialogFragment dialog = SimpleDialogFragment.newInstance();
            dialog.setData(getString(R.string.float_rate_detail, Util.numberFormat(approval.getStandardPrice()),
                    Util.numberFormat(price), rate, floatRate()));
            // The dialog's only action is to close itself.
            dialog.callBack = dialog::dismiss;
            dialog.show(getActivity().getFragmentManager(), "float_rate_detail");
        }
    }

    /**
     * Toggles between VISIBLE and GONE; a panel that is INVISIBLE becomes VISIBLE.
     */
    private void fold(LinearLayout panel) {
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
