/*
 * The same explanation dialog as FlowParamDialogFragment, showing the result explanation instead
 * of the parameter one.
 */
package com.welretor.ecs.ui.tool.flowanalysis;

import com.welretor.ecs.R;

public class FlowResultExplainFragment extends FlowParamDialogFragment {

    public static FlowResultExplainFragment newInstance() {
        return new FlowResultExplainFragment();
    }

    @Override
    protected int getText() {
        return R.string.flow_result_explain;
    }
}
