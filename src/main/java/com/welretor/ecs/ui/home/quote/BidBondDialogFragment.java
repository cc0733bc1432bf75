package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.PickUtil;

import java.util.Map;

/**
 * 投标保证金: shows the project's bid bond values; save writes them back into the project.
 */
public class BidBondDialogFragment extends BaseDialogFragment {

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

    private Map<String, String> values;

    public static BidBondDialogFragment newInstance(Map<String, String> values) {
        BidBondDialogFragment fragment = new BidBondDialogFragment();
        fragment.values = values;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_bond;
    }

    @Override
    public boolean isBottomShow() {
        return true;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        PickUtil.show(values, bid_bond_tv, "BidBond");
        PickUtil.show(values, bid_bond_type_tv, "BidBondType");
        PickUtil.show(values, change_performbond_tv, "ChangePerformanceBond");
        bid_cost_et.setText(values.get("BidCost"));
        payee_et.setText(values.get("Payee"));
    }

    @OnClick({R.id.bid_bond_tv, R.id.change_performbond_tv, R.id.bid_bond_type_tv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bid_bond_tv:
            case R.id.change_performbond_tv:
                pick((TextView) view, "YesNo");
                break;
            case R.id.bid_bond_type_tv:
                pick(bid_bond_type_tv, "BondType");
                break;
            default:
                PickUtil.put(values, bid_bond_tv, "BidBond");
                PickUtil.put(values, bid_bond_type_tv, "BidBondType");
                PickUtil.put(values, change_performbond_tv, "ChangePerformanceBond");
                values.put("BidCost", bid_cost_et.getText().toString().trim());
                values.put("Payee", payee_et.getText().toString().trim());
                dismiss();
                break;
        }
    }

    private void pick(TextView view, String fieldCode) {
        PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList(fieldCode, "Quote"), view, null);
    }
}
