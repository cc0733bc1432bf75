/*
 * Edits the bid's seven analysis fields. initUI hands form the name "Bid", the field keys and the
 * matching EditTexts, and the save button goes through pickOrSave.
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
 * 投标分析: the scores and remarks of the bid's quotation, technology and other parts.
 */
public class BidAnalysisDialogFragment extends FormDialogFragment {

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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_analysis;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Keys and views pair by position, so QuotationValue belongs with quotation_value_et and
        // QuotationRemark with quotation_remark_et. Reordering one array without the other
        // mismatches them. The second array is empty here, whereas BidBondDialogFragment passes
        // one name.
        form("Bid", new String[]{"QuotationValue", "TechnologyValue", "OtherValue", "QuotationStandard",
                "TechnologyRemark", "OtherRemark", "QuotationRemark"}, new String[0], quotation_value_et,
                technology_value_et, other_value_et, quotation_standard_et, technology_remark_et, other_remark_et,
                quotation_remark_et);
    }

    @OnClick(R.id.save_tv)
    public void save() {
        // save_tv is passed along to pickOrSave.
        pickOrSave(save_tv);
    }
}
