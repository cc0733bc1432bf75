/*
 * Fills one row per saved escalator scheme from string resources, formatted with the item view's
 * own context.
 */
package com.welretor.ecs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welretor.ecs.R;
import com.welretor.ecs.model.EscScheme;
import com.welretor.ecs.util.Util;

import java.util.List;

/**
 * The saved escalator schemes: parameters, price and date.
 */
public class EscCollectionAdapter extends BaseQuickAdapter<EscScheme, BaseViewHolder> {

    public EscCollectionAdapter(List<EscScheme> data) {
        super(R.layout.item_esc_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EscScheme item) {
        Context context = helper.itemView.getContext();
        // The spec string takes four arguments in this order: step width, angle, rise and
        // quantity. The price goes through Util.numberFormat before it is put into esc_price.
        helper.setText(R.id.spec_tv, context.getString(R.string.esc_spec, item.getStepWidth(), item.getAngle(),
                        item.getRise(), item.getQuantity()))
                .setText(R.id.money_tv, context.getString(R.string.esc_price, Util.numberFormat(item.getPrice())))
                .setText(R.id.time_tv, item.getDate());
    }
}
