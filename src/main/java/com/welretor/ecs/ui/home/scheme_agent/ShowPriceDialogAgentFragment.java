/*
 * A dialog that lists price items with a total row in a RecyclerView and lets the user close it,
 * save the rounded total as a favorite in the host activity, or return to adjusting parameters.
 * setmData fills mData and total from a map, and initUI builds the adapter over that same list, so
 * the rows it shows are the ones setmData added. hiddenCode is read only in initUI and decides
 * whether the adjustment button is shown.
 */
package com.welretor.ecs.ui.home.scheme_agent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.ui.home.scheme_agent.detail.SchemeDetailAgentActivity;
import com.welretor.ecs.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 显示报价信息的Dialog
 */
public class ShowPriceDialogAgentFragment extends BaseDialogFragment {
    @BindView(R.id.content_rv)
    RecyclerView content_rv;
    @BindView(R.id.adjustment_btn)
    Button adjustment_btn;
    private List<Content> mData = new ArrayList<>();
    /**
     * A value of 1 hides the adjustment button; any other value, including the default of -1,
     * leaves it visible. It must be set before initUI runs to take effect.
     */
    private int hiddenCode = -1;
    /**
     * Running sum of the numeric values passed to setmData; it is never reset, so a second call
     * adds to the earlier sum and appends another total row.
     */
    private double total = 0;

    public void setHiddenCode(int hiddenCode) {
        this.hiddenCode = hiddenCode;
    }

    public static ShowPriceDialogAgentFragment newInstance() {
        return new ShowPriceDialogAgentFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_show_price_agent;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        setwScale(0.8f);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        content_rv.setLayoutManager(layoutManager);
        CommonAdapter<Content> adapter = new CommonAdapter<Content>(getContext(), R.layout.item_show_price, mData) {
            @Override
            protected void convert(ViewHolder holder, Content item, int position) {
                holder.setText(R.id.item_title_tv, item.getTitle());
                // Numeric content is shown through Util.numberFormat; any other content, such as
                // text or an empty value, is shown as "0".
                holder.setText(R.id.item_content_tv, Util.isNumeric(item.getContent())?Util.numberFormat(item.getContent()):"0");
            }
        };
        if (hiddenCode==1) {
            adjustment_btn.setVisibility(View.GONE);
        }
        content_rv.setAdapter(adapter);
    }

    /**
     * A null map adds nothing, not even a total row. For example, {"A": "100", "B": "x"} adds rows
     * A and B and then a total row of "100.0", since total is a double turned into text. Row order
     * follows the map's iteration order.
     */
    public void setmData(Map<String, String> priceInfo) {
        if (priceInfo!=null){
            for (Map.Entry<String,String> entry:priceInfo.entrySet()) {
                mData.add(new Content(entry.getKey(),entry.getValue()));
                // Values that are not numbers, empty ones included, still get a row but add nothing.
                if (Util.isNumeric(entry.getValue())) {
                    total = total + Double.parseDouble(entry.getValue());
                }
            }
            mData.add(new Content("总价", ""+ total));
        }
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    @OnClick(R.id.close_tv)
    public void onClose(View view) {
        dismiss();
    }

    @OnClick(R.id.favorite_tv)
    public void onFavorite(View view) {
        // Math.round gives a long, which is cast to int, so 1234.5 becomes 1235. If the host is
        // neither of the two activities, the click does nothing.
        int price = (int)Math.round(total);
        if(getActivity() instanceof SchemeDetailAgentActivity){
            ((SchemeDetailAgentActivity) getActivity()).addFavorite(price+"");
        }else if(getActivity() instanceof QuickSchemeQuoteActivity){
            ((QuickSchemeQuoteActivity) getActivity()).addFavorite(price+"");
        }
    }

    /**
     * Passes control to the host's AdjustmentParams; this handler never runs while the button is
     * hidden by hiddenCode 1.
     */
    @OnClick(R.id.adjustment_btn)
    public void onAdjustment(View view){
        ((QuickSchemeQuoteActivity)getActivity()).AdjustmentParams();
    }
}
