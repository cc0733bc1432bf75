package com.welretor.ecs.ui.tool.flowanalysis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;

/**
 * Explains the result figures of a flow analysis.
 */
public class FlowResultExplainFragment extends BaseDialogFragment {

    public static FlowResultExplainFragment newInstance() {
        return new FlowResultExplainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_flow_explain;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.content_tv)).setText(R.string.flow_result_explain);
        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }
}
