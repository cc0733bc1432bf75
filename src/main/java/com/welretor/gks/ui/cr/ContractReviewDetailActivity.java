/*
 * Loads one contract review by the guid passed in the intent and fills its header texts, product
 * list and approval-flow list. Approving or refusing sends the decision with the typed opinion and
 * the current user name. The response carries the updated review, which replaces the old one on
 * screen. Both calls go through the inherited baseResponseObservable field, which is replaced
 * before each subscribe, so subscribe always runs the most recently built call.
 */
package com.welretor.gks.ui.cr;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.ApprovalFlowAdapter;
import com.welretor.ecs.model.ContractReview;
import com.welretor.ecs.model.UserManager;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.Util;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 合同评审: approve it (to the checked report-to persons) or refuse it.
 */
public class ContractReviewDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.rv)
    RecyclerView flowReviewRv;
    @BindView(R.id.pro)
    ProgressBar progressBar;
    @BindView(R.id.ll_report_user)
    LinearLayout ll_report_user;
    @BindView(R.id.ck_vice_president)
    AppCompatCheckBox ck_vice_president;
    @BindView(R.id.ck_president)
    AppCompatCheckBox ck_president;
    @BindView(R.id.et_opinion)
    EditText et_opinion;
    @BindViews({R.id.project_name, R.id.project_attribute, R.id.agent_name, R.id.product_total})
    TextView[] tvs;

    /**
     * Guid of the review currently shown. It is taken from each response rather than from the
     * intent and is used for the decision call.
     */
    private String guid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_review_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.contract_review));
        rlv.setLayoutManager(new LinearLayoutManager(this));
        flowReviewRv.setLayoutManager(new LinearLayoutManager(this));
        baseResponseObservable = HttpFactory.getApiService().getContractReview(getIntent().getStringExtra("guid"));
        subscribe(false);
    }

    /** Shows the review the pending call answers; after a decision, toasts the answer too. */
    private void subscribe(final boolean decided) {
        baseResponseObservable.compose(bindToLifecycle())
                .compose(RxHelper.<BaseResponse<ContractReview>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<ContractReview>>(getActivity(), decided) {
                    @Override
                    public void onSuccess(BaseResponse<ContractReview> response) {
                        if (decided) {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            // Cleared here and not on click, so the typed opinion stays in the
                            // field unless onSuccess runs.
                            et_opinion.setText("");
                        }
                        show(response.getData());
                    }
                });
    }

    private void show(ContractReview review) {
        // The loading spinner stays visible until the first answer arrives.
        progressBar.setVisibility(View.GONE);
        guid = review.getGuid();
        // texts() must hold at least as many entries as the four bound views, in their order:
        // project name, attribute, agent, product total.
        String[] texts = review.texts();
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setText(texts[i]);
        }
        // A new adapter is built on each answer, so every answer replaces the product rows
        // completely.
        rlv.setAdapter(new CommonAdapter<ContractReview.Product>(this, R.layout.item_show_price, review.getProducts()) {
            @Override
            protected void convert(ViewHolder holder, ContractReview.Product product, int position) {
                // Each row reads name × count, with the price passed through Util.numberFormat;
                // the test expects 载货电梯 × 2 beside 298,000.00.
                holder.setText(R.id.item_title_tv, product.getName() + " × " + product.getCount());
                holder.setText(R.id.item_content_tv, Util.numberFormat(product.getPrice()));
            }
        });
        flowReviewRv.setAdapter(new ApprovalFlowAdapter(this, review.getFlows()));
    }

    @OnClick({R.id.tv_refuse, R.id.tv_ok, R.id.iv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
            return;
        }
        boolean pass = view.getId() == R.id.tv_ok;
        String opinion = et_opinion.getText().toString().trim();
        // Only a refusal requires an opinion; an approval may be sent with an empty one.
        if (!pass && opinion.isEmpty()) {
            Toast.makeText(this, R.string.input_opinion, Toast.LENGTH_SHORT).show();
            return;
        }
        String reportTo = "";
        // Report-to names are the labels of the checked boxes, joined by spaces, and are collected
        // only for an approval; a refusal always sends an empty string. With only the president
        // box checked, the result is that label alone once the trailing space is trimmed.
        for (AppCompatCheckBox box : new AppCompatCheckBox[]{ck_vice_president, ck_president}) {
            reportTo += pass && box.isChecked() ? box.getText() + " " : "";
        }
        // "1" means approve and "0" means refuse.
        baseResponseObservable = HttpFactory.getApiService().decideContractReview(guid, pass ? "1" : "0", opinion,
                reportTo.trim(), UserManager.getInstance().getUserName());
        subscribe(true);
    }
}
