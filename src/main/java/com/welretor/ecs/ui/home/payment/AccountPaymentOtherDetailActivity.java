package com.welretor.ecs.ui.home.payment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Receipt;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.Util;
import com.welretor.ecs.widget.DropDownPick;

import java.util.HashMap;
import java.util.Map;

/**
 * 收款详情: the receipt of the guid extra (else the newest). Invoice attribution and payment
 * remark are picks; save allots the receipt to the typed contract and shows the rest money the
 * server answers.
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

    private Receipt receipt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_payment_other_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.receipt_detail));
        baseResponseObservable = HttpFactory.getApiService().getReceipt(getIntent().getStringExtra("guid"));
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<Receipt>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<Receipt>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<Receipt> response) {
                show(response.getData());
            }
        });
    }

    private void show(Receipt r) {
        receipt = r;
        serial_number_tv.setText(r.getSerialNumber());
        term_number_tv.setText(r.getTermNumber());
        original_money_tv.setText(money(r.getOriginalMoney()));
        branch_tv.setText(r.getBranch());
        import_place_tv.setText(r.getImportPlace());
        pay_date_tv.setText(r.getPayDate());
        remittance_unit_tv.setText(r.getRemittanceUnit());
        remark_tv.setText(r.getRemark());
        rest_money_tv.setText(money(r.getRestMoney()));
        picked(invoice_attribution_tv, r.getInvoiceAttributionText(), r.getInvoiceAttribution());
        picked(payment_remark_tv, r.getPaymentRemarkText(), r.getPaymentRemark());
        allot_et.setText(r.getAllot());
        info_supporter_et.setText(r.getInfoSupporter());
        invoice_unit_et.setText(r.getInvoiceUnit());
        contract_no_et.setText(r.getContractNo());
        project_name_et.setText(r.getProjectName());
        archives_no_et.setText(r.getArchivesNo());
    }

    /**
     * A money figure as the screens show it; empty stays empty.
     */
    static String money(String number) {
        return Util.isNumeric(number) ? Util.numberFormat(number) : "";
    }

    /**
     * Shows a pick's saved text, its value in the tag (none when empty).
     */
    static void picked(TextView view, String text, String value) {
        view.setText(text);
        view.setTag(TextUtils.isEmpty(value) ? null : value);
    }

    @OnClick({R.id.invoice_attribution_tv, R.id.payment_remark_tv, R.id.save_btn})
    public void onClick(View view) {
        if (receipt == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.invoice_attribution_tv:
                DropDownPick.show(this, this, invoice_attribution_tv, "INVOICE_ATTRIBUTION", "Payment");
                break;
            case R.id.payment_remark_tv:
                DropDownPick.show(this, this, payment_remark_tv, "PAYMENT_REMARK", "Payment");
                break;
            case R.id.save_btn:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String allot = allot_et.getText().toString().trim();
        String contractNo = contract_no_et.getText().toString().trim();
        if (!Util.isNumeric(allot)) {
            Toast.makeText(this, R.string.input_allot, Toast.LENGTH_SHORT).show();
            return;
        }
        if (contractNo.isEmpty()) {
            Toast.makeText(this, R.string.input_contract_no, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> values = new HashMap<>();
        values.put("allot", allot);
        values.put("contractNo", contractNo);
        values.put("projectName", project_name_et.getText().toString());
        values.put("archivesNo", archives_no_et.getText().toString());
        values.put("infoSupporter", info_supporter_et.getText().toString());
        values.put("invoiceUnit", invoice_unit_et.getText().toString());
        if (invoice_attribution_tv.getTag() != null) {
            values.put("invoiceAttribution", invoice_attribution_tv.getTag().toString());
        }
        if (payment_remark_tv.getTag() != null) {
            values.put("paymentRemark", payment_remark_tv.getTag().toString());
        }
        baseResponseObservable = HttpFactory.getApiService().saveReceipt(receipt.getGuid(), values);
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<String>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                rest_money_tv.setText(money(response.getData()));
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
