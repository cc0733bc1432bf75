/*
 * Edits the bid-bond fields. initUI hands form nine field keys with their views in the same order,
 * plus BondType. The two date views open PickUtil's date picker, while the payment-type view and
 * the save button both go to pickOrSave.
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
import com.welretor.ecs.util.PickUtil;

/**
 * 投标保证金: when the bond arrives and is applied for (dates), who bears it, how it returns and
 * how it is paid (a pick).
 */
public class BidBondDialogFragment extends FormDialogFragment {

    @BindView(R.id.account_date_tv)
    TextView account_date_tv;
    @BindView(R.id.company_afford_et)
    EditText company_afford_et;
    @BindView(R.id.agent_afford_et)
    EditText agent_afford_et;
    @BindView(R.id.total_cost_et)
    EditText total_cost_et;
    @BindView(R.id.applypay_date_tv)
    TextView applypay_date_tv;
    @BindView(R.id.return_term_et)
    EditText return_term_et;
    @BindView(R.id.return_cyc_et)
    EditText return_cyc_et;
    @BindView(R.id.bidpay_type_tv)
    TextView bidpay_type_tv;
    @BindView(R.id.pay_remark_et)
    EditText pay_remark_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_bond;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Keys pair with views by position: BidPayType with bidpay_type_tv first, then AccountDate
        // with account_date_tv, and so on down to PayRemark with pay_remark_et.
        form("Bid", new String[]{"BidPayType", "AccountDate", "CompanyAfford", "AgentAfford", "TotalCost", "ApplyPayDate",
                        "ReturnTerm", "ReturnCyc", "PayRemark"}, new String[]{"BondType"}, bidpay_type_tv, account_date_tv,
                company_afford_et, agent_afford_et, total_cost_et, applypay_date_tv, return_term_et, return_cyc_et,
                pay_remark_et);
    }

    @OnClick({R.id.account_date_tv, R.id.applypay_date_tv, R.id.bidpay_type_tv, R.id.save_tv})
    public void onClick(View view) {
        // This compares view instances, so only the two date TextViews are handled here;
        // bidpay_type_tv and save_tv fall through to pickOrSave.
        if (view == account_date_tv || view == applypay_date_tv) {
            PickUtil.date(mContext, (TextView) view);
        } else {
            // The cast holds because both remaining bound views are TextViews.
            pickOrSave((TextView) view);
        }
    }
}
