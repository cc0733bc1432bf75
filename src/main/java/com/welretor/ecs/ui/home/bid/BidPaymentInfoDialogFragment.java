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
 * 收款信息: who receives the payment, at which bank and account. Save hands the values to the bid and closes.
 */
public class BidPaymentInfoDialogFragment extends BaseDialogFragment {

    private static final String[] KEYS = {"PayeeFullName", "Bank", "Account"};

    @BindView(R.id.payee_fullname_et)
    EditText payee_fullname_et;
    @BindView(R.id.bank_et)
    EditText bank_et;
    @BindView(R.id.account_et)
    EditText account_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    private Map<String, String> bid;
    private TextView[] views;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_payment_info;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        bid = ((BidDetailActivity) getActivity()).bid;
        views = new TextView[]{payee_fullname_et, bank_et, account_et};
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
