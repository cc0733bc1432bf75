/*
 * A dialog form that ties three text fields to the Bid keys PayeeFullName, Bank and Account, and
 * hands the tap on save_tv to the inherited pickOrSave.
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
 * 收款信息: who receives the payment, at which bank and account.
 */
public class BidPaymentInfoDialogFragment extends FormDialogFragment {

    @BindView(R.id.payee_fullname_et)
    EditText payee_fullname_et;
    @BindView(R.id.bank_et)
    EditText bank_et;
    @BindView(R.id.account_et)
    EditText account_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_payment_info;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Keys and views are passed in matching order, so PayeeFullName goes with
        // payee_fullname_et, Bank with bank_et and Account with account_et. The second array is
        // empty, so no view gets a list name here.
        form("Bid", new String[]{"PayeeFullName", "Bank", "Account"}, new String[0], payee_fullname_et, bank_et,
                account_et);
    }

    @OnClick(R.id.save_tv)
    public void save() {
        pickOrSave(save_tv);
    }
}
