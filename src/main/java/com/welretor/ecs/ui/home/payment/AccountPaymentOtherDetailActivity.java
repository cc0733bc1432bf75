/*
 * Shows one receipt and lets the user allot it to a contract. Both the first load and each save go
 * through request, which replaces receipt with the server's map and redraws all fifteen views from
 * KEYS. KEYS and views are parallel arrays: the first nine entries are display-only, and from
 * index 9 on they are the editable fields that save sends. The invoice attribution and payment
 * remark fields are handled separately through PickUtil. receipt stays null until the first answer
 * arrives, and that null/non-null state decides whether the server message is toasted.
 */
package com.welretor.ecs.ui.home.payment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.PickUtil;
import com.welretor.ecs.util.Util;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 收款详情: the receipt of the guid extra (else the newest). Invoice attribution and payment
 * remark are picks; save allots the receipt to the typed contract and shows the receipt the
 * server answers, with its rest money.
 */
public class AccountPaymentOtherDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.serial_number_tv)
    TextView serial_number_tv;
    @BindView(R.id.term_number_tv)
    TextView term_number_tv;
    @BindView(R.id.original_money_tv)
    TextView original_money_tv;
    @BindView(R.id.branch_tv)
    TextView branch_tv;
    @BindView(R.id.import_place_tv)
    TextView import_place_tv;
    @BindView(R.id.pay_date_tv)
    TextView pay_date_tv;
    @BindView(R.id.remittance_unit_tv)
    TextView remittance_unit_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.invoice_attribution_tv)
    TextView invoice_attribution_tv;
    @BindView(R.id.rest_money_tv)
    TextView rest_money_tv;
    @BindView(R.id.payment_remark_tv)
    TextView payment_remark_tv;
    @BindView(R.id.allot_et)
    EditText allot_et;
    @BindView(R.id.info_supporter_et)
    EditText info_supporter_et;
    @BindView(R.id.invoice_unit_et)
    EditText invoice_unit_et;
    @BindView(R.id.contract_no_et)
    EditText contract_no_et;
    @BindView(R.id.project_name_et)
    EditText project_name_et;
    @BindView(R.id.archives_no_et)
    EditText archives_no_et;

    /**
     * The order must match the views array built in initView, index for index. RestMoney is index
     * 8 and Allot is index 9, the first index that save sends.
     */
    private static final String KEYS = "SerialNumber,TermNumber,OriginalMoney,Branch,ImportPlace,PayDate,RemittanceUnit,Remark,"
            + "RestMoney,Allot,ContractNo,ProjectName,ArchivesNo,InfoSupporter,InvoiceUnit";

    /**
     * Filled once in initView and never reordered; show and the save loop both rely on its
     * positions matching KEYS.
     */
    private TextView[] views;
    /**
     * Holds the latest server record; its "guid" entry addresses the save request, and every
     * answer replaces it wholesale.
     */
    private Map<String, String> receipt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_payment_other_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.receipt_detail));
        views = new TextView[]{serial_number_tv, term_number_tv, original_money_tv, branch_tv, import_place_tv, pay_date_tv,
                remittance_unit_tv, remark_tv, rest_money_tv, allot_et, contract_no_et, project_name_et, archives_no_et,
                info_supporter_et, invoice_unit_et};
        // The same request path is used for loading and saving, so the first answer also sets
        // receipt.
        request(HttpFactory.getApiService().getReceipt(getIntent().getStringExtra("guid")));
    }

    /**
     * Shows a record's fields (keys, comma separated) in the views, money figures formatted.
     */
    public static void show(Map<String, ?> record, String keys, TextView... views) {
        // The loop runs over views.length, so extra names in keys are ignored, while fewer names
        // than views throws ArrayIndexOutOfBoundsException.
        String[] names = keys.split(",");
        for (int i = 0; i < views.length; i++) {
            // Each present value must be a String; any other type in the map throws
            // ClassCastException here.
            String value = (String) record.get(names[i]);
            // Only names ending in "Money" are formatted. For example, OriginalMoney and RestMoney
            // pass through Util.numberFormat, while Allot is shown as received.
            views[i].setText(names[i].endsWith("Money") ? Util.numberFormat(value) : value);
        }
    }

    @OnClick({R.id.invoice_attribution_tv, R.id.payment_remark_tv, R.id.save_btn})
    public void onClick(View view) {
        // Any click other than save comes from one of the two pick fields, and the clicked view
        // chooses the drop-down code.
        if (view.getId() != R.id.save_btn) {
            String code = view == payment_remark_tv ? "PAYMENT_REMARK" : "INVOICE_ATTRIBUTION";
            PickUtil.pick(this, this, HttpFactory.getApiService().getDropDownList(code, "Payment"), (TextView) view, null);
            return;
        }
        // Save needs a numeric allot amount, as judged by Util.isNumeric, and a non-empty contract
        // number; otherwise it toasts and sends nothing.
        if (!Util.isNumeric(allot_et.getText().toString()) || contract_no_et.length() == 0) {
            Toast.makeText(this, R.string.input_allot, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> values = new HashMap<>();
        String[] keys = KEYS.split(",");
        // Starting at 9 sends only the six edit fields, Allot through InvoiceUnit, and never the
        // display-only receipt figures.
        for (int i = 9; i < keys.length; i++) {
            values.put(keys[i], views[i].getText().toString());
        }
        // The two picks are added to the request under their own keys, each as a one-field pick
        // form.
        PickUtil.put(values, new String[]{"InvoiceAttribution"}, 1, invoice_attribution_tv);
        PickUtil.put(values, new String[]{"PaymentRemark"}, 1, payment_remark_tv);
        request(HttpFactory.getApiService().saveReceipt(receipt.get("guid"), values));
    }

    /**
     * Shared by load and save. Both answer with the full receipt map, so a save redraws the screen
     * with the server's updated figures, such as the rest money.
     */
    private void request(Observable<BasicResponse<Map<String, String>>> observable) {
        observable.compose(this.<BasicResponse<Map<String, String>>>bindToLifecycle())
                .compose(RxHelper.<BasicResponse<Map<String, String>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<Map<String, String>>>(this, true) {
                    @Override
                    public void onSuccess(BasicResponse<Map<String, String>> response) {
                        // receipt is non-null only after an earlier answer, so the message is
                        // toasted for save replies and never for the initial load.
                        if (receipt != null) {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // The new map is stored before it is drawn, so the next save uses the guid
                        // from the latest answer.
                        receipt = response.getData();
                        show(receipt, KEYS, views);
                        PickUtil.show(receipt, new String[]{"InvoiceAttribution"}, 1, invoice_attribution_tv);
                        PickUtil.show(receipt, new String[]{"PaymentRemark"}, 1, payment_remark_tv);
                    }
                });
    }
}
