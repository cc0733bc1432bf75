/*
 * Shows a contract payment, which includes the receipt fields and the contract's money figures,
 * plus two edits and a payment remark pick. All of these come from one request made when the UI is
 * set up. The fields are filled through AccountPaymentOtherDetailActivity.show, so the key string
 * and the view list are paired by position and keys ending in "Money" are formatted. The payment
 * remark drop-down is requested only when the user taps that field.
 */
package com.welretor.ecs.ui.home.payment;

import static com.welretor.ecs.ui.home.payment.AccountPaymentOtherDetailActivity.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.PickUtil;

import java.util.Map;

/**
 * 收款基本信息 (a MainActivity page): the payment of the contract of MainActivity's guid extra
 * (else the newest): its receipt and the contract's figures; payment remark is a pick.
 */
public class BasicInfoFragment extends BaseFragment {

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
    @BindView(R.id.contract_no_tv)
    TextView contract_no_tv;
    @BindView(R.id.archives_no_tv)
    TextView archives_no_tv;
    @BindView(R.id.project_name_tv)
    TextView project_name_tv;
    @BindView(R.id.equi_money_tv)
    TextView equi_money_tv;
    @BindView(R.id.inst_money_tv)
    TextView inst_money_tv;
    @BindView(R.id.allottotal_money_tv)
    TextView allottotal_money_tv;
    @BindView(R.id.toreceive_money_tv)
    TextView toreceive_money_tv;
    @BindView(R.id.payment_remark_tv)
    TextView payment_remark_tv;
    @BindView(R.id.info_supporter_et)
    EditText info_supporter_et;
    @BindView(R.id.invoice_unit_et)
    EditText invoice_unit_et;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_info;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The guid is read from the host activity's intent, not from fragment arguments, and the
        // request is bound to this fragment's lifecycle.
        HttpFactory.getApiService().getContractPayment(getActivity().getIntent().getStringExtra("guid"))
                .compose(this.<BasicResponse<Map<String, String>>>bindToLifecycle()).compose(RxHelper.<BasicResponse<Map<String, String>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<Map<String, String>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<Map<String, String>> response) {
                        // There are seventeen keys for seventeen views, in the same order. To add
                        // a field, insert its key and its view at the same position.
                        // OriginalMoney, EquiMoney, InstMoney, AllotTotalMoney and ToReceiveMoney
                        // are number-formatted because of their suffix.
                        show(response.getData(), "SerialNumber,TermNumber,OriginalMoney,Branch,ImportPlace,PayDate,RemittanceUnit,Remark,"
                                + "ContractNo,ArchivesNo,ProjectName,EquiMoney,InstMoney,AllotTotalMoney,ToReceiveMoney,InfoSupporter,InvoiceUnit",
                                serial_number_tv, term_number_tv, original_money_tv, branch_tv, import_place_tv, pay_date_tv,
                                remittance_unit_tv, remark_tv, contract_no_tv, archives_no_tv, project_name_tv, equi_money_tv,
                                inst_money_tv, allottotal_money_tv, toreceive_money_tv, info_supporter_et, invoice_unit_et);
                        // The payment remark is shown as a one-field pick rather than as plain
                        // text.
                        PickUtil.show(response.getData(), new String[]{"PaymentRemark"}, 1, payment_remark_tv);
                    }
                });
    }

    @OnClick(R.id.payment_remark_tv)
    public void onClick(View view) {
        // This passes no callback, so picking a value only updates payment_remark_tv; nothing in
        // this fragment sends it anywhere.
        PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList("PAYMENT_REMARK", "Payment"), payment_remark_tv, null);
    }
}
