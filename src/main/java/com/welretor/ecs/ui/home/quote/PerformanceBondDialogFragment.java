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
 * 履约保证金: shows the project's performance bond values; save writes them back into the project.
 */
public class PerformanceBondDialogFragment extends BaseDialogFragment {

    @BindView(R.id.performance_bond_tv)
    TextView performance_bond_tv;
    @BindView(R.id.bid_cost_et)
    EditText bid_cost_et;
    @BindView(R.id.pay_type_tv)
    TextView pay_type_tv;
    @BindView(R.id.payee_et)
    EditText payee_et;
    @BindView(R.id.after_paycost_et)
    EditText after_paycost_et;
    @BindView(R.id.letter_format_tv)
    TextView letter_format_tv;
    @BindView(R.id.letter_term_tv)
    TextView letter_term_tv;
    @BindView(R.id.return_condition_et)
    EditText return_condition_et;
    @BindView(R.id.remarks_et)
    EditText remarks_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    private Map<String, String> values;
    private TextView[] picks;
    private String[] keys = {"PerformanceBond", "PerfPayType", "LetterFormat", "LetterTerm"};
    private EditText[] edits;
    private String[] editKeys = {"PerfCost", "PerfPayee", "AfterPayCost", "ReturnCondition", "Remarks"};

    public static PerformanceBondDialogFragment newInstance(Map<String, String> values) {
        PerformanceBondDialogFragment fragment = new PerformanceBondDialogFragment();
        fragment.values = values;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_performance_bond;
    }

    @Override
    public boolean isBottomShow() {
        return true;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        picks = new TextView[]{performance_bond_tv, pay_type_tv, letter_format_tv, letter_term_tv};
        edits = new EditText[]{bid_cost_et, payee_et, after_paycost_et, return_condition_et, remarks_et};
        for (int i = 0; i < picks.length; i++) {
            PickUtil.show(values, picks[i], keys[i]);
        }
        for (int i = 0; i < edits.length; i++) {
            edits[i].setText(values.get(editKeys[i]));
        }
    }

    @OnClick({R.id.performance_bond_tv, R.id.pay_type_tv, R.id.letter_format_tv, R.id.letter_term_tv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.performance_bond_tv:
                pick(performance_bond_tv, "YesNo");
                break;
            case R.id.pay_type_tv:
                pick(pay_type_tv, "BondType");
                break;
            case R.id.letter_format_tv:
                pick(letter_format_tv, "LetterFormat");
                break;
            case R.id.letter_term_tv:
                pick(letter_term_tv, "LetterTerm");
                break;
            default:
                for (int i = 0; i < picks.length; i++) {
                    PickUtil.put(values, picks[i], keys[i]);
                }
                for (int i = 0; i < edits.length; i++) {
                    values.put(editKeys[i], edits[i].getText().toString().trim());
                }
                dismiss();
                break;
        }
    }

    private void pick(TextView view, String fieldCode) {
        PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList(fieldCode, "Quote"), view, null);
    }
}
