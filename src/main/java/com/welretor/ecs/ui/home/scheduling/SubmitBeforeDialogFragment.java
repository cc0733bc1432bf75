/*
 * Shows a confirmation dialog with three condition checkmarks that must all be ticked before
 * delivery can be agreed to. Each checkmark ImageView keeps its state in its view tag, 0 for
 * unticked and 1 for ticked. Tapping a checkmark flips both its image and its tag. Confirm reads
 * the three tags and, only when all are 1, posts an EventDeliveryTime(1) on the default EventBus
 * and closes the dialog. Cancel closes the dialog without posting.
 */
package com.welretor.ecs.ui.home.scheduling;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.event.EventDeliveryTime;

import org.greenrobot.eventbus.EventBus;

public class SubmitBeforeDialogFragment extends BaseDialogFragment {

    /**
     * The tag of each of these three ImageViews is the selection state: 0 means unticked and 1
     * means ticked.
     */
    @BindView(R.id.condition1)
    ImageView condition1;

    @BindView(R.id.condition2)
    ImageView condition2;

    @BindView(R.id.condition3)
    ImageView condition3;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay
     * public and empty.
     */
    public SubmitBeforeDialogFragment() {
    }

    public static SubmitBeforeDialogFragment newInstance() {
        return new SubmitBeforeDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scheduling_submit_before;
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    /**
     * Nothing here seeds the tags, so each ImageView must already carry a numeric tag before its
     * first click is parsed.
     */
    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv, R.id.condition1, R.id.condition2, R.id.condition3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                // The tags are read as text: setTag(1) stores an Integer whose toString() is "1",
                // so parsing works whether the tag was set as a string or by the toggles below.
                int c1 = Integer.parseInt(condition1.getTag().toString());
                int c2 = Integer.parseInt(condition2.getTag().toString());
                int c3 = Integer.parseInt(condition3.getTag().toString());

                // When any condition is unticked, the click does nothing and the dialog stays
                // open. For example, tags 1, 1, 0 post nothing.
                if (c1 == 1 && c2 == 1 && c3 == 1) {
                    //同意交付
                    EventBus.getDefault().post(new EventDeliveryTime(1));
                    // The event is posted before the dialog is dismissed, so subscribers receive
                    // it even though the dialog is closing.
                    dismiss();
                }
                break;
            case R.id.condition1:
                int c1Select = Integer.parseInt(condition1.getTag().toString());
                // Only a tag of exactly 0 ticks the box. Any other value, including 1, resets it
                // to unselected and 0.
                if (c1Select == 0) {
                    condition1.setImageResource(R.drawable.selected);
                    condition1.setTag(1);
                } else {
                    condition1.setImageResource(R.drawable.unselected);
                    condition1.setTag(0);
                }
                break;
            case R.id.condition2:
                int c2Select = Integer.parseInt(condition2.getTag().toString());
                if (c2Select == 0) {
                    condition2.setImageResource(R.drawable.selected);
                    condition2.setTag(1);
                } else {
                    condition2.setImageResource(R.drawable.unselected);
                    condition2.setTag(0);
                }
                break;
            case R.id.condition3:
                int c3Select = Integer.parseInt(condition3.getTag().toString());
                if (c3Select == 0) {
                    condition3.setImageResource(R.drawable.selected);
                    condition3.setTag(1);
                } else {
                    condition3.setImageResource(R.drawable.unselected);
                    condition3.setTag(0);
                }
                break;
        }
    }
}
