/*
 * Shows an explanation text in a dialog with a close button. getText supplies the string resource,
 * so a subclass overrides only that method to reuse the layout and the close behaviour.
 */
package com.welretor.ecs.ui.tool.flowanalysis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;

public class FlowParamDialogFragment extends BaseDialogFragment {

    public static FlowParamDialogFragment newInstance() {
        return new FlowParamDialogFragment();
    }

    /**
     * initUI reads this when it builds the view; FlowResultExplainFragment overrides it.
     */
    protected int getText() {
        return R.string.flow_param_explain;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_flow_explain;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.content_tv)).setText(getText());
        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean isBottomShow() {
        // Answers false to BaseDialogFragment's bottom-placement question.
        return false;
    }
}
