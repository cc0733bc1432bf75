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
 * 投标报价: the bid's discount, commission, price and other terms. Save hands the values to the bid and closes.
 */
public class BidPriceDialogFragment extends BaseDialogFragment {

    private static final String[] KEYS = {"BidDiscount", "Commission", "BidPrice", "OtherInfo"};

    @BindView(R.id.bid_discount_et)
    EditText bid_discount_et;
    @BindView(R.id.commission_et)
    EditText commission_et;
    @BindView(R.id.bid_price_et)
    EditText bid_price_et;
    @BindView(R.id.other_info_et)
    EditText other_info_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    private Map<String, String> bid;
    private TextView[] views;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_price;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        bid = ((BidDetailActivity) getActivity()).bid;
        views = new TextView[]{bid_discount_et, commission_et, bid_price_et, other_info_et};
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
