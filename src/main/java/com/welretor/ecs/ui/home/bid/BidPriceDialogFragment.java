/*
 * A dialog form that binds four Bid keys (BidDiscount, Commission, BidPrice and OtherInfo) to
 * EditTexts, and passes the tap on save_tv to the inherited pickOrSave.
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
 * 投标报价: the bid's discount, commission, price and other terms.
 */
public class BidPriceDialogFragment extends FormDialogFragment {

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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_price;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // As in the other Bid dialogs, the keys pair with the views in order, and the empty second
        // array gives none of them a list name. save_tv is not one of the form fields.
        form("Bid", new String[]{"BidDiscount", "Commission", "BidPrice", "OtherInfo"}, new String[0],
                bid_discount_et, commission_et, bid_price_et, other_info_et);
    }

    @OnClick(R.id.save_tv)
    public void save() {
        pickOrSave(save_tv);
    }
}
