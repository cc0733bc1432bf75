/*
 * Uses the platform's one-line list item layout, so no layout of the app is involved; each string
 * is set as text1.
 */
package com.welretor.ecs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A row of action buttons under a list, each its name.
 */
public class BtnToolAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BtnToolAdapter(List<String> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}
