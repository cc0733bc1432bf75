/*
 * Loads a project's progress and paints fifteen steps, each as an icon marking it done or not and
 * a text showing its date or an undone label. Tapping a row opens a screen through openScreen,
 * which matches the row's tag against the side menu's entry names. The scheduling row opens
 * SubmitBeforeDialogFragment instead. While the fragment is started, it listens on EventBus for
 * EventDeliveryTime and then sends agreeDelivery. Both the first load and the agree request go
 * through subscribe, which redraws the steps and keeps the project guid for the next agree.
 */
package com.welretor.ecs.ui.home.projecttrack;

import android.app.Activity;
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

import io.reactivex.Observable;

/**
 * 项目跟踪: each step done or not and its date; a row opens its step's screen, the scheduling row
 * has the delivery agreed (SubmitBeforeDialogFragment) and sends it to the server.
 */
public class ProjectProcessFragment extends BaseFragment {

    /**
     * Index k of both this array and textViews takes server step k. The two id lists must
     * therefore stay in the same order, as they are now, with h before g in both.
     */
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
     * Taken from each progress answer and sent by agreeDelivery; it is null until the first load
     * succeeds.
     */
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
        // The fragment is registered only between onStart and onStop, so an EventDeliveryTime
        // posted while it is stopped is not received.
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
        // The row's tag is the menu name suffix that openScreen searches for.
        openScreen(getActivity(), (String) view.getTag());
    }

    @OnClick({R.id.project_process_row_g, R.id.project_process_row_i, R.id.project_process_row_j,
            R.id.project_process_row_k, R.id.project_process_row_l, R.id.project_process_row_m,
            R.id.project_process_row_n, R.id.project_process_row_o})
    public void onClick(View view) {
        // Row l opens the delivery dialog; every other row navigates exactly as the pre-sale rows
        // do.
        if (view.getId() == R.id.project_process_row_l) {
            SubmitBeforeDialogFragment.newInstance().show(getActivity().getFragmentManager(), "submit_before");
        } else {
            onClickPreSale(view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeliveryTime(EventDeliveryTime event) {
        // Each EventDeliveryTime received sends one agreeDelivery request with the stored guid.
        // Its answer is a ProjectProgress, which redraws the steps.
        subscribe(HttpFactory.getApiService().agreeDelivery(guid));
    }

    private void subscribe(Observable observable) {
        observable.compose(bindToLifecycle()).compose(RxHelper.<BaseResponse<ProjectProgress>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<ProjectProgress>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<ProjectProgress> response) {
                        ProjectProgress progress = response.getData();
                        guid = progress.getGuid();
                        // The loop is bounded by the fifteen image views, so the server's steps
                        // list must have at least fifteen entries or get throws
                        // IndexOutOfBoundsException.
                        for (int k = 0; k < imageViews.length; k++) {
                            ProjectProgress.Step step = progress.getSteps().get(k);
                            imageViews[k].setImageResource(step.isDone() ? R.drawable.selected : R.drawable.unselected);
                            // A done step shows its date, and an undone step shows the step_undone
                            // string instead.
                            textViews[k].setText(step.isDone() ? step.getDate() : getString(R.string.step_undone));
                        }
                    }
                });
    }

    /**
     * Opens a screen as the side menu does: MainActivity with the menu entry whose name ends with
     * this one (a row's tag), which shows its page or starts its activity. No entry, no screen.
     */
    public static void openScreen(Activity activity, String name) {
        // Groups and their sub-menus are scanned in Constants.MENUS order, and the first name
        // ending with the tag wins, so a suffix shared by two entries always opens the earlier
        // one.
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().endsWith(name)) {
                    activity.startActivity(new Intent(activity, MainActivity.class).putExtra("menu", menu).putExtra("position", -1));
                    return;
                }
            }
        }
    }
}
