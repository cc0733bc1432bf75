package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.PickUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 报价：项目信息
 * The quote's project (the host's guid extra, else the newest quote): picks, typed fields, the
 * three bond and payment dialogs, and save.
 */
public class ProjectInfoFragment extends BaseFragment implements PickUtil.OnPicked {

    @BindView(R.id.prject_no_tv)
    TextView prject_no_tv;
    @BindView(R.id.saleman_tv)
    TextView saleman_tv;
    @BindView(R.id.sale_branch_tv)
    TextView sale_branch_tv;
    @BindView(R.id.prject_branch_tv)
    TextView prject_branch_tv;
    @BindView(R.id.prject_name_tv)
    EditText project_name_tv;
    @BindView(R.id.customer_tv)
    TextView customer_tv;
    @BindView(R.id.fieldProvince)
    TextView fieldProvince;
    @BindView(R.id.fieldCity)
    TextView fieldCity;
    @BindView(R.id.fieldArea)
    TextView fieldArea;
    @BindView(R.id.fieldOther)
    EditText fieldOther;
    @BindView(R.id.eq_contract_tv)
    TextView eq_contract_tv;
    @BindView(R.id.is_bidding_tv)
    TextView is_bidding_tv;
    @BindView(R.id.free_insurance_cb)
    CheckBox free_insurance_cb;
    @BindView(R.id.agent_name_tv)
    TextView agent_name_tv;
    @BindView(R.id.transportation_tv)
    TextView transportation_tv;
    @BindView(R.id.install_contract_tv)
    TextView install_contract_tv;
    @BindView(R.id.install_company_tv)
    TextView install_company_tv;
    @BindView(R.id.install_rate_tv)
    TextView install_rate_tv;
    @BindView(R.id.delivery_address_tv)
    TextView delivery_address_tv;
    @BindView(R.id.bid_fee_et)
    EditText bid_fee_et;
    @BindView(R.id.agent_search_iv)
    ImageView agent_search_iv;
    @BindView(R.id.explain_et)
    EditText explain_et;
    @BindView(R.id.explain_layout)
    LinearLayout explain_layout;
    @BindView(R.id.save_btn)
    TextView save_btn;
    @BindView(R.id.has_project_intro_person_tv)
    TextView has_project_intro_person_tv;
    @BindView(R.id.bid_info_fl)
    FrameLayout bid_info_fl;
    @BindView(R.id.sale_manager_tv)
    TextView sale_manager_tv;
    @BindView(R.id.sale_agent_tv)
    TextView sale_agent_tv;

    /**
     * The project as the server gave it; the dialogs write their values into it, save sends it.
     */
    private Map<String, String> project = new HashMap<>();
    private TextView[] picks;
    private String[] keys = {"Province", "City", "Area", "Agent", "EqContract", "IsBidding", "Transportation",
            "InstallContract", "InstallCompany", "InstallRate", "HasIntroducer"};
    /**
     * The drop-down field code of each pick; the regions and the agent have their own lists.
     */
    private String[] codes = {null, null, null, null, "EqContract", "YesNo", "Transportation", "InstallContract",
            "InstallCompany", "InstallRate", "YesNo"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_info;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        picks = new TextView[]{fieldProvince, fieldCity, fieldArea, agent_name_tv, eq_contract_tv, is_bidding_tv,
                transportation_tv, install_contract_tv, install_company_tv, install_rate_tv, has_project_intro_person_tv};
        Observable observable = HttpFactory.getApiService().getQuoteProject(getActivity().getIntent().getStringExtra("guid"));
        observable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<Map<String, String>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        show(response.getData());
                    }
                });
    }

    private void show(Map<String, String> data) {
        project = data;
        prject_no_tv.setText(data.get("ProjectNo"));
        saleman_tv.setText(data.get("SaleMan"));
        sale_branch_tv.setText(data.get("SaleBranch"));
        prject_branch_tv.setText(data.get("ProjectBranch"));
        project_name_tv.setText(data.get("ProjectName"));
        customer_tv.setText(data.get("Customer"));
        fieldOther.setText(data.get("Other"));
        bid_fee_et.setText(data.get("BidFee"));
        delivery_address_tv.setText(data.get("DeliveryAddress"));
        explain_et.setText(data.get("Explain"));
        sale_manager_tv.setText(data.get("SaleManager"));
        sale_agent_tv.setText(data.get("SaleAgent"));
        for (int i = 0; i < picks.length; i++) {
            PickUtil.show(data, picks[i], keys[i]);
        }
        free_insurance_cb.setChecked("1".equals(data.get("FreeInsurance")));
        onCheckedChanged();
        showBidInfo();
    }

    /**
     * Free insurance asks for its explanation.
     */
    @OnCheckedChanged(R.id.free_insurance_cb)
    public void onCheckedChanged() {
        project.put("FreeInsurance", free_insurance_cb.isChecked() ? "1" : "0");
        explain_layout.setVisibility(free_insurance_cb.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void showBidInfo() {
        bid_info_fl.setVisibility("1".equals(is_bidding_tv.getTag()) ? View.VISIBLE : View.GONE);
    }

    /**
     * A pick of is_bidding shows or hides the bid info.
     */
    @Override
    public void onPicked(DropDown picked) {
        showBidInfo();
    }

    @OnClick({R.id.fieldProvince, R.id.fieldCity, R.id.fieldArea, R.id.eq_contract_tv, R.id.is_bidding_tv,
            R.id.transportation_tv, R.id.install_contract_tv, R.id.install_company_tv, R.id.install_rate_tv,
            R.id.delivery_address_tv, R.id.agent_search_iv, R.id.save_btn, R.id.has_project_intro_person_tv,
            R.id.bid_bond_iv, R.id.performance_bond_iv, R.id.payment_method_iv})
    public void onClick(View view) {
        int pick = Arrays.asList(picks).indexOf(view);
        if (pick >= 0 && codes[pick] != null) {
            PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList(codes[pick], "Quote"),
                    (TextView) view, this);
            return;
        }
        switch (view.getId()) {
            case R.id.fieldProvince:
                pickRegion(fieldProvince, "0", fieldCity, fieldArea);
                break;
            case R.id.fieldCity:
                pickRegion(fieldCity, fieldProvince.getTag(), fieldArea);
                break;
            case R.id.fieldArea:
                pickRegion(fieldArea, fieldCity.getTag());
                break;
            case R.id.agent_search_iv:
                PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getAgentList(agent_name_tv.getText().toString().trim()),
                        agent_name_tv, null);
                break;
            case R.id.bid_bond_iv:
                BidBondDialogFragment.newInstance(project).show(getActivity().getFragmentManager(), "bid_bond");
                break;
            case R.id.performance_bond_iv:
                PerformanceBondDialogFragment.newInstance(project).show(getActivity().getFragmentManager(), "performance_bond");
                break;
            case R.id.payment_method_iv:
                PaymentMethodDialogFragment.newInstance(project).show(getActivity().getFragmentManager(), "payment_method");
                break;
            case R.id.save_btn:
                save();
                break;
            default:
                // delivery_address_tv is typed.
                break;
        }
    }

    /**
     * Picks a region under the parent; a new pick clears the regions below it.
     */
    private void pickRegion(TextView view, Object parent, final TextView... below) {
        if (parent == null) {
            Toast.makeText(getActivity(), view == fieldCity ? R.string.pick_province_first : R.string.pick_city_first,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getRegionList(parent.toString()), view,
                new PickUtil.OnPicked() {
                    @Override
                    public void onPicked(DropDown picked) {
                        for (TextView textView : below) {
                            textView.setText("");
                            textView.setTag(null);
                        }
                    }
                });
    }

    private void save() {
        if (TextUtils.isEmpty(project_name_tv.getText().toString().trim())) {
            Toast.makeText(getActivity(), R.string.project_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if ("1".equals(is_bidding_tv.getTag()) && TextUtils.isEmpty(bid_fee_et.getText().toString().trim())) {
            Toast.makeText(getActivity(), R.string.bid_fee_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < picks.length; i++) {
            PickUtil.put(project, picks[i], keys[i]);
        }
        project.put("ProjectName", project_name_tv.getText().toString().trim());
        project.put("Other", fieldOther.getText().toString());
        project.put("BidFee", bid_fee_et.getText().toString().trim());
        project.put("DeliveryAddress", delivery_address_tv.getText().toString());
        project.put("Explain", explain_et.getText().toString());
        Observable observable = HttpFactory.getApiService().saveQuoteProject(project);
        observable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<Map<String, String>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        show(response.getData());
                        Toast.makeText(getActivity(), R.string.save_success, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
