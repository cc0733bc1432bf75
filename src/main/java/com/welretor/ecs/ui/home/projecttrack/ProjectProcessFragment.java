package com.welretor.ecs.ui.home.projecttrack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.event.EventDeliveryTime;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.model.ProjectProgress;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.scheduling.SubmitBeforeDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;

import io.reactivex.Observable;

/**
 * 项目跟踪: each step of the project, done or not and its date. A step's row opens the screen of
 * that step; the scheduling row asks for the delivery to be agreed (SubmitBeforeDialogFragment)
 * and sends it to the server.
 */
public class ProjectProcessFragment extends BaseFragment {

    @BindViews({R.id.project_process_iv_a, R.id.project_process_iv_b, R.id.project_process_iv_c,
            R.id.project_process_iv_d, R.id.project_process_iv_e, R.id.project_process_iv_f,
            R.id.project_process_iv_h, R.id.project_process_iv_g, R.id.project_process_iv_i,
            R.id.project_process_iv_j, R.id.project_process_iv_k, R.id.project_process_iv_l,
            R.id.project_process_iv_m, R.id.project_process_iv_n, R.id.project_process_iv_o})
    ImageView[] imageViews;
    @BindViews({R.id.project_process_tv_a, R.id.project_process_tv_b, R.id.project_process_tv_c,
            R.id.project_process_tv_d, R.id.project_process_tv_e, R.id.project_process_tv_f,
            R.id.project_process_tv_h, R.id.project_process_tv_g, R.id.project_process_tv_i,
            R.id.project_process_tv_j, R.id.project_process_tv_k, R.id.project_process_tv_l,
            R.id.project_process_tv_m, R.id.project_process_tv_n, R.id.project_process_tv_o})
    TextView[] textViews;
    @BindViews({R.id.project_process_row_g, R.id.project_process_row_i, R.id.project_process_row_j,
            R.id.project_process_row_k, R.id.project_process_row_l, R.id.project_process_row_m,
            R.id.project_process_row_n, R.id.project_process_row_o})
    View[] views;

    /**
     * The pre-sale steps' layouts, and the names of the menu entries of their screens.
     */
    private static final int[] PRE_SALE_LAYOUTS = {R.id.project_application_layout, R.id.project_approval_layout,
            R.id.proj_quotatoin_applicatoin_layout, R.id.quotatoin_approval_layout, R.id.contract_apply_layout,
            R.id.contract_review_layout};
    private static final String[] PRE_SALE_SCREENS = {"com.welretor.ecs.ui.home.quote.ProjectInfoFragment",
            "ProjectPriceApprovalDetailActivity", "PriceListActivity", "ProjectPriceApprovalDetailActivity",
            "ContractDetailActivity", "ContractReviewDetailActivity"};
    /**
     * The screens of the lettered rows, in the order of views; the scheduling row (l) has none.
     */
    private static final String[] ROW_SCREENS = {"BidDetailActivity", "PayQrCodeActivity",
            "com.welretor.ecs.ui.home.payment.BasicInfoFragment", "AccountPaymentOtherDetailActivity", null,
            "com.welretor.ecs.ui.home.contractchange.ChangeSummaryFragment",
            "com.welretor.ecs.ui.home.contractchange.ProductCancelFragment", "QmsMyFeedBackDetailActivity"};

    private String guid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_process;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        subscribe(HttpFactory.getApiService().getProjectProgress(getActivity().getIntent().getStringExtra("guid")));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick({R.id.project_application_layout, R.id.project_approval_layout, R.id.proj_quotatoin_applicatoin_layout,
            R.id.quotatoin_approval_layout, R.id.contract_apply_layout, R.id.contract_review_layout})
    public void onClickPreSale(View view) {
        for (int i = 0; i < PRE_SALE_LAYOUTS.length; i++) {
            if (PRE_SALE_LAYOUTS[i] == view.getId()) {
                openScreen(PRE_SALE_SCREENS[i]);
            }
        }
    }

    @OnClick({R.id.project_process_row_g, R.id.project_process_row_i, R.id.project_process_row_j,
            R.id.project_process_row_k, R.id.project_process_row_l, R.id.project_process_row_m,
            R.id.project_process_row_n, R.id.project_process_row_o})
    public void onClick(View view) {
        if (view.getId() == R.id.project_process_row_l) {
            SubmitBeforeDialogFragment.newInstance().show(getActivity().getFragmentManager(), "submit_before");
        } else {
            openScreen(ROW_SCREENS[Arrays.asList(views).indexOf(view)]);
        }
    }

    /**
     * The delivery was agreed in SubmitBeforeDialogFragment: the server records it on the
     * scheduling step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeliveryTime(EventDeliveryTime event) {
        subscribe(HttpFactory.getApiService().agreeDelivery(guid, event.getStatus()));
    }

    /**
     * Shows the progress that the call answers.
     */
    private void subscribe(Observable observable) {
        observable.compose(bindToLifecycle()).compose(RxHelper.<BaseResponse<ProjectProgress>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<ProjectProgress>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<ProjectProgress> response) {
                        showSteps(response.getData());
                    }
                });
    }

    private void showSteps(ProjectProgress progress) {
        guid = progress.getGuid();
        for (int k = 0; k < imageViews.length; k++) {
            ProjectProgress.Step step = progress.getSteps().get(k);
            imageViews[k].setImageResource(step.isDone() ? R.drawable.selected : R.drawable.unselected);
            textViews[k].setText(step.isDone() ? step.getDate() : getString(R.string.step_undone));
        }
    }

    /**
     * Opens a screen as the side menu does: MainActivity with the menu entry of that name, which
     * shows its page or starts its activity. A screen without an entry is not opened.
     */
    private void openScreen(String name) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().equals(name)) {
                    startActivity(new Intent(getActivity(), MainActivity.class).putExtra("menu", menu).putExtra("position", -1));
                    return;
                }
            }
        }
    }
}
