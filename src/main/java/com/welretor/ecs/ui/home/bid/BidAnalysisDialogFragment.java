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
 * 投标分析: the scores and remarks of the bid's quotation, technology and other parts. Save hands the
 * values to the bid and closes.
 */
public class BidAnalysisDialogFragment extends BaseDialogFragment {

    private static final String[] KEYS = {"QuotationValue", "TechnologyValue", "OtherValue",
            "QuotationStandard", "TechnologyRemark", "OtherRemark", "QuotationRemark"};

    @BindView(R.id.quotation_value_et)
    EditText quotation_value_et;
    @BindView(R.id.technology_value_et)
    EditText technology_value_et;
    @BindView(R.id.other_value_et)
    EditText other_value_et;
    @BindView(R.id.quotation_standard_et)
    EditText quotation_standard_et;
    @BindView(R.id.technology_remark_et)
    EditText technology_remark_et;
    @BindView(R.id.other_remark_et)
    EditText other_remark_et;
    @BindView(R.id.quotation_remark_et)
    EditText quotation_remark_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    private Map<String, String> bid;
    private TextView[] views;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_analysis;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        bid = ((BidDetailActivity) getActivity()).bid;
        views = new TextView[]{quotation_value_et, technology_value_et, other_value_et, quotation_standard_et,
                technology_remark_et, other_remark_et, quotation_remark_et};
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
