/*
 * Shows the new flow analysis screen and handles three clickable views through one onClick method.
 * Pressing the calculation button changes its caption, reveals the environment parameter text and
 * relabels the three parameter rows. The detail icon and the first target layout each open a
 * dialog fragment under a fixed tag.
 */
package com.welretor.ecs.ui.tool.flowanalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;

public class NewFlowAnalysisActivity extends BaseActivity {

    @BindView(R.id.calculation_btn)
    Button calculation_btn;

    @BindView(R.id.environment_param_tv)
    TextView environment_param_tv;
    @BindView(R.id.param1_tv)
    TextView param1_tv;
    @BindView(R.id.param2_tv)
    TextView param2_tv;
    @BindView(R.id.param3_tv)
    TextView param3_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_flow_analysis;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.calculation_btn,R.id.target1_layout,R.id.detail_iv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.calculation_btn:
                // Every press sets the same texts again, so pressing the button repeatedly gives
                // the same visible result.
                calculation_btn.setText("重新计算");
                environment_param_tv.setVisibility(View.VISIBLE);
                param1_tv.setText("额定载重");
                param2_tv.setText("额定速度");
                param3_tv.setText("额定台数");

                break;
            case R.id.detail_iv:
                FlowParamDialogFragment.newInstance().show(getActivity().getFragmentManager(), "flow_param");
                break;
            case R.id.target1_layout:
                FlowResultExplainFragment.newInstance().show(getActivity().getFragmentManager(), "result_explain");
                break;
            default:
                break;
        }
    }
}
