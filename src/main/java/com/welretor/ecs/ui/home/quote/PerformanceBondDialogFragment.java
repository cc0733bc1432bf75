/*
 * A dialog form for the performance bond section of a quote, built on FormDialogFragment. initUI
 * hands over the section name "Quote", the value keys, the drop-down codes and the bound views in
 * one call. Every picker and the save button then go through the shared pickOrSave.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.R;

/**
 * 履约保证金: performance bond yes/no, how it is paid, amount, payee, what is paid back, the
 * guarantee letter's format and term, the return condition and remarks.
 */
public class PerformanceBondDialogFragment extends FormDialogFragment {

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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_performance_bond;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The lists line up by position. The first four keys match the four picker TextViews, and
        // those also match the four drop-down codes. The last five keys match the EditTexts in the
        // order they follow, so reordering one list without the others pairs a key with the wrong
        // view.
        form("Quote", new String[]{"PerformanceBond", "PerfPayType", "LetterFormat", "LetterTerm", "PerfCost", "PerfPayee",
                        "AfterPayCost", "ReturnCondition", "Remarks"},
                new String[]{"YesNo", "BondType", "LetterFormat", "LetterTerm"}, performance_bond_tv, pay_type_tv,
                letter_format_tv, letter_term_tv, bid_cost_et, payee_et, after_paycost_et, return_condition_et, remarks_et);
    }

    /**
     * The cast in the body holds because every id listed here is a TextView, save_tv included.
     */
    @OnClick({R.id.performance_bond_tv, R.id.pay_type_tv, R.id.letter_format_tv, R.id.letter_term_tv, R.id.save_tv})
    public void onClick(View view) {
        pickOrSave((TextView) view);
    }
}
