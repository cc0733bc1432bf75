/*
 * Loads one quality feedback as a map of mixed values and fills its screen. Text fields are filled
 * through the shared AccountPaymentOtherDetailActivity.show. The map also feeds a rating bar, a
 * horizontal photo strip loaded with Glide, and a vertical materials list. Five header rows fold
 * and unfold their sections, and onClick does this through three parallel arrays indexed by the
 * clicked header's position in a fixed list.
 */
package com.welretor.ecs.ui.home.qmsmanager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.contract.ContractDetailActivity;
import com.welretor.ecs.ui.home.payment.AccountPaymentOtherDetailActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 质量反馈详情: the feedback of the guid extra (else the newest): its texts, rating, photos and
 * materials. Each of the five status rows folds and unfolds its table and turns its arrow.
 */
public class QmsMyFeedBackDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * This is the horizontal strip of photos; the request's "Photos" list of URLs supplies its
     * items.
     */
    @BindView(R.id.recycler_view_qms_photo)
    RecyclerView mRecyclerViewQmsPhoto;
    @BindView(R.id.iv_qms_contract_status)
    ImageView mIvQmsContractStatus;
    @BindView(R.id.tv_qms_contract_no)
    TextView mTvQmsContractNo;
    @BindView(R.id.tv_qms_elevator_source)
    TextView mTvQmsElevatorSource;
    @BindView(R.id.tv_qms_service_status)
    TextView mTvQmsServiceStatus;
    @BindView(R.id.tv_qms_open_box_time)
    TextView mTvQmsOpenBoxTime;
    @BindView(R.id.tv_qms_product_no)
    TextView mTvQmsProductNo;
    @BindView(R.id.tv_qms_support_type)
    TextView mTvQmsSupportType;
    @BindView(R.id.iv_qms_invalid_status)
    ImageView mIvQmsInvalidStatus;
    @BindView(R.id.tv_qms_sub_system)
    TextView mTvQmsSubSystem;
    @BindView(R.id.tv_qms_assembly)
    TextView mTvQmsAssembly;
    @BindView(R.id.tv_qms_parts)
    TextView mTvQmsParts;
    @BindView(R.id.tv_qms_spare_parts)
    TextView mTvQmsSpareParts;
    @BindView(R.id.tv_qms_invalid_mode)
    TextView mTvQmsInvalidMode;
    @BindView(R.id.iv_qms_un_materiel_status)
    ImageView mIvQmsUnMaterielStatus;
    @BindView(R.id.tv_qms_cause_feedback)
    TextView mTvQmsCauseFeedback;
    @BindView(R.id.tv_qms_happen_rate)
    TextView mTvQmsHappenRate;
    @BindView(R.id.tv_qms_severity)
    TextView mTvQmsSeverity;
    @BindView(R.id.iv_qms_patch_status)
    ImageView mIvQmsPatchStatus;
    @BindView(R.id.tv_qms_site_contact)
    TextView mTvQmsSiteContact;
    @BindView(R.id.tv_qms_site_contact_mobile)
    TextView mTvQmsSiteContactMobile;
    @BindView(R.id.tv_qms_patch_address)
    TextView mTvQmsPatchAddress;
    @BindView(R.id.tv_qms_patch_contact)
    TextView mTvQmsPatchContact;
    @BindView(R.id.tv_qms_patch_contact_mobile)
    TextView mTvQmsPatchContactMobile;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_layout)
    LinearLayout mCommonLayout;
    @BindView(R.id.tv_qms_materiel_arrival_time)
    TextView mTvQmsMaterielArrivalTime;
    @BindView(R.id.tv_qms_rectify_finish_time)
    TextView mTvQmsRectifyFinishTime;
    @BindView(R.id.tv_qms_solve)
    TextView mTvQmsSolve;
    @BindView(R.id.tv_qms_question_desc)
    TextView tv_qms_question_desc;
    @BindView(R.id.rating_bar_qms)
    RatingBar mRatingBarQms;
    @BindView(R.id.tv_qms_detail_evaluate)
    TextView mTvQmsDetailEvaluate;
    @BindView(R.id.tl_contract)
    TableLayout mTlContract;
    @BindView(R.id.tl_invalid)
    TableLayout mTlInvalid;
    @BindView(R.id.tl_un_materiel)
    TableLayout mTlUnMateriel;
    @BindView(R.id.tl_patch)
    TableLayout mTlPatch;
    @BindView(R.id.ll_qms_contract_status)
    LinearLayout mLlQmsContractStatus;
    @BindView(R.id.ll_qms_invalid_status)
    LinearLayout mLlQmsInvalidStatus;
    @BindView(R.id.ll_qms_un_materiel_status)
    LinearLayout mLlQmsUnMaterielStatus;
    @BindView(R.id.ll_un_materiel)
    LinearLayout mLlUnMateriel;
    @BindView(R.id.ll_qms_patch_status)
    LinearLayout mLlQmsPatchStatus;
    @BindView(R.id.iv_qms_materiel)
    ImageView mIvQmsMateriel;
    @BindView(R.id.tl_materiel)
    LinearLayout mTlMateriel;
    @BindView(R.id.ll_qms_materiel)
    LinearLayout mLlQmsMateriel;
    /**
     * This is the vertical list of materials, fed from the record's "Materials" list.
     */
    @BindView(R.id.recycleView_mr)
    RecyclerView recycleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qms_my_feedback_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mToolbar, "");
        mToolbarTitle.setText(R.string.qms_feedback_detail);
        // The photo strip scrolls sideways and the materials list scrolls down; both layout
        // managers are set before any adapter arrives.
        mRecyclerViewQmsPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The request is for the guid extra; one answer fills the whole screen.
        baseResponseObservable = HttpFactory.getApiService().getQmsFeedBack(getIntent().getStringExtra("guid"));
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<Map<String, Object>>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<Map<String, Object>>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<Map<String, Object>> response) {
                show(response.getData());
            }
        });
    }

    private void show(Map<String, Object> f) {
        // There are twenty-four keys for twenty-four views, paired by position. None of the keys
        // ends in "Money", so every value is shown unformatted, and each value must be a String
        // because show casts it.
        AccountPaymentOtherDetailActivity.show(f, "QuestionDesc,Evaluate,ContractNo,ElevatorSource,ServiceStatus,OpenBoxTime,ProductNo,"
                + "SupportType,SubSystem,Assembly,Parts,SpareParts,InvalidMode,CauseFeedback,HappenRate,Severity,SiteContact,"
                + "SiteContactMobile,PatchAddress,PatchContact,PatchContactMobile,MaterielArrivalTime,RectifyFinishTime,Solve",
                tv_qms_question_desc, mTvQmsDetailEvaluate, mTvQmsContractNo, mTvQmsElevatorSource, mTvQmsServiceStatus,
                mTvQmsOpenBoxTime, mTvQmsProductNo, mTvQmsSupportType, mTvQmsSubSystem, mTvQmsAssembly, mTvQmsParts,
                mTvQmsSpareParts, mTvQmsInvalidMode, mTvQmsCauseFeedback, mTvQmsHappenRate, mTvQmsSeverity, mTvQmsSiteContact,
                mTvQmsSiteContactMobile, mTvQmsPatchAddress, mTvQmsPatchContact, mTvQmsPatchContactMobile,
                mTvQmsMaterielArrivalTime, mTvQmsRectifyFinishTime, mTvQmsSolve);
        // Rating must be present and numeric. It is read through Number, so an integer or a
        // decimal value from the parsed response both work.
        mRatingBarQms.setRating(((Number) f.get("Rating")).floatValue());
        // Each photo URL gets its own item, and Glide loads the URL into that item's photo_iv.
        mRecyclerViewQmsPhoto.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_qms_photo, (List<String>) f.get("Photos")) {
            @Override
            protected void convert(BaseViewHolder helper, String url) {
                Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.photo_iv));
            }
        });
        // The material strings are listed through the adapter that ContractDetailActivity.texts
        // builds.
        recycleView.setAdapter(ContractDetailActivity.texts((List<String>) f.get("Materials")));
    }

    /**
     * Each status row folds its unfolded table and unfolds a folded one; the arrow shows which.
     */
    @OnClick({R.id.ll_qms_contract_status, R.id.ll_qms_invalid_status, R.id.ll_qms_un_materiel_status,
            R.id.ll_qms_patch_status, R.id.ll_qms_materiel})
    public void onClick(View view) {
        // The position of the clicked header in this list selects the table and arrow below. For
        // example, the patch header is index 3, so it toggles mTlPatch and mIvQmsPatchStatus. All
        // three lists must keep the same order.
        int i = Arrays.asList(mLlQmsContractStatus, mLlQmsInvalidStatus, mLlQmsUnMaterielStatus, mLlQmsPatchStatus, mLlQmsMateriel).indexOf(view);
        View table = new View[]{mTlContract, mTlInvalid, mTlUnMateriel, mTlPatch, mTlMateriel}[i];
        // A visible table becomes GONE with the open arrow; a hidden one becomes VISIBLE with the
        // close arrow.
        boolean shown = table.getVisibility() == View.VISIBLE;
        table.setVisibility(shown ? View.GONE : View.VISIBLE);
        new ImageView[]{mIvQmsContractStatus, mIvQmsInvalidStatus, mIvQmsUnMaterielStatus, mIvQmsPatchStatus, mIvQmsMateriel}[i]
                .setImageResource(shown ? R.drawable.open : R.drawable.close);
    }
}
