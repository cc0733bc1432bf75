/*
 * Sets up the bid bond form on FormDialogFragment: three drop-down picks followed by two typed
 * fields, all over the quote record.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.R;

/**
 * 投标保证金: bid bond yes/no, its type, amount, payee, and whether it becomes the performance bond.
 */
public class BidBondDialogFragment extends FormDialogFragment {

    @BindView(R.id.bid_bond_tv)
    TextView bid_bond_tv;
    @BindView(R.id.bid_cost_et)
    EditText bid_cost_et;
    @BindView(R.id.change_performbond_tv)
    TextView change_performbond_tv;
    @BindView(R.id.bid_bond_type_tv)
    TextView bid_bond_type_tv;
    @BindView(R.id.payee_et)
    EditText payee_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quote_bid_bond;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Because there are three codes, the first three views are picks: bid bond and
        // change-to-performance-bond use YesNo, and the bond type uses BondType. Cost and payee
        // are typed. Keys pair with views by position, and "Quote" is the type sent with every
        // drop-down request.
        form("Quote", new String[]{"BidBond", "BidBondType", "ChangePerformanceBond", "BidCost", "Payee"},
                new String[]{"YesNo", "BondType", "YesNo"}, bid_bond_tv, bid_bond_type_tv, change_performbond_tv,
                bid_cost_et, payee_et);
    }

    @OnClick({R.id.bid_bond_tv, R.id.change_performbond_tv, R.id.bid_bond_type_tv, R.id.save_tv})
    public void onClick(View view) {
        // save_tv is not among the form's views, so its index is -1 and the click saves.
        pickOrSave((TextView) view);
    }
}
