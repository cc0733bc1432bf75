package com.welretor.ecs.ui.tool.flowanalysis;

import com.welretor.ecs.R;

/**
 * Explains the result figures of a flow analysis.
 */
public class FlowResultExplainFragment extends FlowParamDialogFragment {

    public static FlowResultExplainFragment newInstance() {
        return new FlowResultExplainFragment();
    }

    @Override
    protected int getText() {
        return R.string.flow_result_explain;
    }
}
