package com.welretor.ecs.ui.home.bid;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 投标保证金: when the bond arrives and is applied for (dates), who bears it, how it returns and
 * how it is paid (a pick). Save hands the values to the bid and closes.
 */
public class BidBondDialogFragment extends BaseDialogFragment {

    private static final String[] KEYS = {"AccountDate", "CompanyAfford", "AgentAfford", "TotalCost", "ApplyPayDate",
            "ReturnTerm", "ReturnCyc", "PayRemark"};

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

    private Map<String, String> bid;
    private TextView[] views;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_bond;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        bid = ((BidDetailActivity) getActivity()).bid;
        views = new TextView[]{account_date_tv, company_afford_et, agent_afford_et, total_cost_et, applypay_date_tv,
                return_term_et, return_cyc_et, pay_remark_et};
        BidDetailActivity.fill(bid, KEYS, views);
        BidDetailActivity.fillPick(bid, "BidPayType", bidpay_type_tv);
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    @OnClick({R.id.account_date_tv, R.id.applypay_date_tv, R.id.bidpay_type_tv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bidpay_type_tv:
                BidDetailActivity.pick(this, bidpay_type_tv, "BID_PAY_TYPE", null);
                break;
            case R.id.save_tv:
                BidDetailActivity.keep(bid, KEYS, views);
                BidDetailActivity.keepPick(bid, "BidPayType", bidpay_type_tv);
                dismiss();
                break;
            default:
                pickDate((TextView) view);
                break;
        }
    }

    /**
     * A DatePickerDialog from today; the set date shows as yyyy-MM-dd.
     */
    private void pickDate(final TextView view) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                view.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
