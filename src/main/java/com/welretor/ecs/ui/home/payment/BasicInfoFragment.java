package com.welretor.ecs.ui.home.payment;

import static com.welretor.ecs.ui.home.payment.AccountPaymentOtherDetailActivity.money;
import static com.welretor.ecs.ui.home.payment.AccountPaymentOtherDetailActivity.picked;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.ContractPayment;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.widget.DropDownPick;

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
        HttpFactory.getApiService().getContractPayment(getActivity().getIntent().getStringExtra("guid"))
                .compose(this.<BasicResponse<ContractPayment>>bindToLifecycle()).compose(RxHelper.<BasicResponse<ContractPayment>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<ContractPayment>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<ContractPayment> response) {
                        ContractPayment p = response.getData();
                        serial_number_tv.setText(p.getSerialNumber());
                        term_number_tv.setText(p.getTermNumber());
                        original_money_tv.setText(money(p.getOriginalMoney()));
                        branch_tv.setText(p.getBranch());
                        import_place_tv.setText(p.getImportPlace());
                        pay_date_tv.setText(p.getPayDate());
                        remittance_unit_tv.setText(p.getRemittanceUnit());
                        remark_tv.setText(p.getRemark());
                        contract_no_tv.setText(p.getContractNo());
                        archives_no_tv.setText(p.getArchivesNo());
                        project_name_tv.setText(p.getProjectName());
                        equi_money_tv.setText(money(p.getEquiMoney()));
                        inst_money_tv.setText(money(p.getInstMoney()));
                        allottotal_money_tv.setText(money(p.getAllotTotalMoney()));
                        toreceive_money_tv.setText(money(p.getToReceiveMoney()));
                        picked(payment_remark_tv, p.getPaymentRemarkText(), p.getPaymentRemark());
                        info_supporter_et.setText(p.getInfoSupporter());
                        invoice_unit_et.setText(p.getInvoiceUnit());
                    }
                });
    }

    @OnClick(R.id.payment_remark_tv)
    public void onClick(View view) {
        DropDownPick.show(this, getActivity(), payment_remark_tv, "PAYMENT_REMARK", "Payment");
    }
}
