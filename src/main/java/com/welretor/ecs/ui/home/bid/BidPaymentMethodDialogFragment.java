/*
 * A dialog form for five Bid keys, each bound to an EditText: the fee per bid document, the
 * project pay type, the payee, the remark and the agent info. A tap on save_tv is handed to the
 * inherited pickOrSave.
 */
package com.welretor.ecs.ui.home.bid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.R;
import com.welretor.ecs.ui.home.quote.FormDialogFragment;

/**
 * 付款方式: the bid document fee and how the project is paid.
 */
public class BidPaymentMethodDialogFragment extends FormDialogFragment {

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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_payment_method;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Keys and views are passed in matching order (PerBidCost with perbid_cost_et through
        // AgentInfo with agent_info_et). When a field is added or removed, both lists must change
        // at the same position.
        form("Bid", new String[]{"PerBidCost", "ProjectPayType", "ProjectPayee", "ProjectRemark", "AgentInfo"},
                new String[0], perbid_cost_et, project_paytype_et, project_payee_et, project_remark_et, agent_info_et);
    }

    @OnClick(R.id.save_tv)
    public void save() {
        pickOrSave(save_tv);
    }
}
