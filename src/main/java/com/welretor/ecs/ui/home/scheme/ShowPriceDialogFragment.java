/*
 * Shows a list of priced items in a dialog, with a total row appended at the end. setmData turns a
 * key/value map into Content rows in mData and sums the numeric values. initUI gives that same
 * list object to the RecyclerView adapter, and convert fills one title/value pair per row. This
 * class makes no change notification, so rows added after the adapter is set show up only when the
 * list next rebinds.
 */
package com.welretor.ecs.ui.home.scheme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShowPriceDialogFragment extends BaseDialogFragment {
    @BindView(R.id.content_rv)
    RecyclerView content_rv;

    /**
     * Shared by setmData, which appends to it, and by the adapter built in initUI, which reads it.
     */
    private List<Content> mData = new ArrayList<>();

    public static ShowPriceDialogFragment newInstance() {
        return new ShowPriceDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_show_price;
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        setwScale(0.8f);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        content_rv.setLayoutManager(layoutManager);
        content_rv.setAdapter(new CommonAdapter<Content>(getContext(), R.layout.item_show_price, mData) {
            @Override
            protected void convert(ViewHolder holder, Content item, int position) {
                holder.setText(R.id.item_title_tv, item.getTitle());
                // Only numeric content goes through Util.numberFormat; anything else, including
                // the empty string, is displayed as "0".
                holder.setText(R.id.item_content_tv, Util.isNumeric(item.getContent()) ? Util.numberFormat(item.getContent()) : "0");
            }
        });
    }

    /**
     * A null map leaves the list untouched. The list is never cleared, so a second call appends a
     * second set of rows and a second total row.
     */
    public void setmData(Map<String, String> mData) {
        if (mData != null) {
            double totalPrice = 0;
            // Rows follow the iteration order of whatever Map implementation the caller passes in.
            for (Map.Entry<String, String> entry : mData.entrySet()) {
                this.mData.add(new Content(entry.getKey(), entry.getValue()));
                // Values that are not numbers, empty ones included, are still listed (as "0") but
                // left out of the sum. Example: "100", "" and "2.5" give a total of "102.5".
                if (Util.isNumeric(entry.getValue())) {
                    totalPrice += Double.parseDouble(entry.getValue());
                }
            }
            // The total row is always added last. String concatenation of a double gives, for
            // example, "100.0" for a sum of 100, and "0.0" for an empty map.
            this.mData.add(new Content("总价", "" + totalPrice));
        }
    }

    /**
     * The close button only dismisses the dialog.
     */
    @OnClick(R.id.close_btn)
    public void onClick(View view){
        dismiss();
    }

}
