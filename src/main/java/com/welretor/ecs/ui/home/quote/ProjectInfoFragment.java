/*
 * The project page of a quote. views and keys are parallel arrays: PickUtil.show fills the views
 * from the project map, and PickUtil.put copies them back before a save. Index 11, the length of
 * codes, divides the picked fields from the typed ones. Every server answer replaces project and
 * re-runs run to show or hide the bid info. The bond and payment dialogs share the same map, so
 * their values go out with the next save.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.PickUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 报价：项目信息
 * The quote's project (the host's guid extra, else the newest quote): picks, typed fields, the
 * three bond and payment dialogs, and save.
 */
public class ProjectInfoFragment extends BaseFragment implements Runnable {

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
    /**
     * Built in initUI because the bound views only exist after binding. views[i] shows the value
     * of keys[i].
     */
    private TextView[] views;
    /**
     * Indices 0 to 10 are picks: regions 0 to 2, the agent 3, and drop-downs 4 to 10. From
     * ProjectNo at 11 onward the fields are plain text. PickUtil receives codes.length, 11, as
     * that boundary.
     */
    private String[] keys = {"Province", "City", "Area", "Agent", "EqContract", "IsBidding", "Transportation",
            "InstallContract", "InstallCompany", "InstallRate", "HasIntroducer", "ProjectNo", "SaleMan", "SaleBranch",
            "ProjectBranch", "ProjectName", "Customer", "Other", "BidFee", "DeliveryAddress", "Explain"};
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
        views = new TextView[]{fieldProvince, fieldCity, fieldArea, agent_name_tv, eq_contract_tv, is_bidding_tv,
                transportation_tv, install_contract_tv, install_company_tv, install_rate_tv, has_project_intro_person_tv,
                prject_no_tv, saleman_tv, sale_branch_tv, prject_branch_tv, project_name_tv, customer_tv, fieldOther,
                bid_fee_et, delivery_address_tv, explain_et};
        // Loading goes through send with message 0, so the first fetch shows no toast.
        send(HttpFactory.getApiService().getQuoteProject(getActivity().getIntent().getStringExtra("guid")), 0);
    }

    /**
     * Shows the project the server answers, then the message, if any.
     */
    private void send(Observable observable, final int message) {
        observable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<Map<String, String>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        // The answer becomes the new map, so values an open dialog wrote into the
                        // old map are not carried over.
                        project = response.getData();
                        PickUtil.show(project, keys, codes.length, views);
                        // Only "1" checks the box; a missing or other value unchecks it. Any
                        // change of checked state fires onCheckedChanged, which writes "1" or "0"
                        // back into project.
                        free_insurance_cb.setChecked("1".equals(project.get("FreeInsurance")));
                        run();
                        if (message != 0) {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnCheckedChanged(R.id.free_insurance_cb)
    public void onCheckedChanged() {
        project.put("FreeInsurance", free_insurance_cb.isChecked() ? "1" : "0");
    }

    /**
     * After a pick: is_bidding yes shows the bid info.
     */
    @Override
    public void run() {
        // The tag of is_bidding_tv is compared with "1"; a null or other tag hides bid_info_fl.
        bid_info_fl.setVisibility("1".equals(is_bidding_tv.getTag()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.fieldProvince, R.id.fieldCity, R.id.fieldArea, R.id.eq_contract_tv, R.id.is_bidding_tv,
            R.id.transportation_tv, R.id.install_contract_tv, R.id.install_company_tv, R.id.install_rate_tv,
            R.id.delivery_address_tv, R.id.agent_search_iv, R.id.save_btn, R.id.has_project_intro_person_tv,
            R.id.bid_bond_iv, R.id.performance_bond_iv, R.id.payment_method_iv})
    public void onClick(View view) {
        // Clicks on views outside the array, such as the search icon, the save button and the
        // three dialog icons, give -1 and fall through to the later branches.
        int i = Arrays.asList(views).indexOf(view);
        // The drop-down picks are indices 4 to 10. For example, is_bidding_tv at 5 asks for the
        // YesNo list of the Quote section. This fragment is passed as the Runnable, so run
        // refreshes the bid info after the pick.
        if (i > 3 && i < codes.length) {
            PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList(codes[i], "Quote"),
                    (TextView) view, this);
        } else if (i >= 0 && i < 3) {
            // A region lists those under the region above it; a new pick clears the regions below.
            final List<TextView> below = Arrays.asList(views).subList(i + 1, 3);
            // The province list is asked for with parent "0". City and area use the tag of the
            // region above. below is a sublist of the later regions: city and area for the
            // province, nothing for the area.
            PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getRegionList(i == 0 ? "0"
                    : String.valueOf(views[i - 1].getTag())), (TextView) view, new Runnable() {
                @Override
                public void run() {
                    for (TextView region : below) {
                        region.setText("");
                        region.setTag(null);
                    }
                }
            });
        } else if (view == agent_search_iv) {
            // The text already in agent_name_tv is the search term, and the picked agent lands in
            // that same view.
            PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getAgentList(agent_name_tv.getText().toString()),
                    agent_name_tv, null);
        } else if (view == save_btn) {
            // The shown values are copied back into project first, so the save carries both the
            // typed fields and what the dialogs wrote.
            PickUtil.put(project, keys, codes.length, views);
            send(HttpFactory.getApiService().saveQuoteProject(project), R.string.save_success);
        } else if (view != delivery_address_tv) {
            // Only the three icons reach this point, because delivery_address_tv is excluded. Any
            // id other than the two bond icons opens the payment method dialog.
            FormDialogFragment dialog = view.getId() == R.id.bid_bond_iv ? new BidBondDialogFragment()
                    : view.getId() == R.id.performance_bond_iv ? new PerformanceBondDialogFragment()
                    : new PaymentMethodDialogFragment();
            // The dialog gets the map itself, not a copy.
            dialog.values = project;
            dialog.show(getActivity().getFragmentManager(), "form");
        }
    }
}
