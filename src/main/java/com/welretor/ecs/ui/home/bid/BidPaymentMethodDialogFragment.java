package com.welretor.ecs.ui.home.bid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;

import java.util.Map;

/**
 * 付款方式: the bid document fee and how the project is paid. Save hands the values to the bid and closes.
 */
public class BidPaymentMethodDialogFragment extends BaseDialogFragment {

    private static final String[] KEYS = {"PerBidCost", "ProjectPayType", "ProjectPayee", "ProjectRemark",
            "AgentInfo"};

    @BindView(R.id.perbid_cost_et)
    EditText perbid_cost_et;
    @BindView(R.id.project_paytype_et)
    EditText project_paytype_et;
    @BindView(R.id.project_payee_et)
    EditText project_payee_et;
    @BindView(R.id.project_remark_et)
    EditText project_remark_et;
    @BindView(R.id.agent_info_et)
    EditText agent_info_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    private Map<String, String> bid;
    private TextView[] views;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_payment_method;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        bid = ((BidDetailActivity) getActivity()).bid;
        views = new TextView[]{perbid_cost_et, project_paytype_et, project_payee_et, project_remark_et,
                agent_info_et};
        BidDetailActivity.fill(bid, KEYS, views);
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    @OnClick(R.id.save_tv)
    public void save() {
        BidDetailActivity.keep(bid, KEYS, views);
        dismiss();
    }
}
