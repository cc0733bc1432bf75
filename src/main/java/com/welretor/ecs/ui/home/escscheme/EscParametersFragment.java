/*
 * Collects the escalator parameters from two foldable groups of edits, sends them to the server
 * for pricing, and shows the returned price. Tapping a group's header area calls fold, which flips
 * that group between shown and hidden and swaps its arrow icon. calculatePrice walks both groups
 * in order and keys each edit's text by the edit's tag. It subscribes to the pricing request bound
 * to the fragment's lifecycle and writes the formatted price into price_tv on success.
 */
package com.welretor.ecs.ui.home.escscheme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.EscScheme;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.Util;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 扶梯参数: the basic and hoistway parameters; calculate has the server price the escalator and
 * save the scheme to the collection.
 */
public class EscParametersFragment extends BaseFragment {

    @BindView(R.id.basic_params_layout)
    LinearLayout basic_params_layout;
    @BindView(R.id.well_params_layout)
    LinearLayout well_params_layout;
    @BindView(R.id.image_layout)
    RelativeLayout image_layout;
    @BindView(R.id.basic_expand_iv)
    ImageView basic_expand_iv;
    @BindView(R.id.well_expand_iv)
    ImageView well_expand_iv;
    @BindView(R.id.escalator_iv)
    ImageView escalator_iv;
    @BindView(R.id.price_tv)
    TextView price_tv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esc_parameters;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    @OnClick(R.id.basic_area_layout)
    public void basicAreaAction() {
        fold(basic_params_layout, basic_expand_iv);
    }

    @OnClick(R.id.well_area_layout)
    public void wellAreaAction() {
        fold(well_params_layout, well_expand_iv);
    }

    /**
     * Sends every parameter (each edit's tag names it); with one left empty it says so and sends
     * nothing.
     */
    @OnClick(R.id.calculate_tv)
    public void calculatePrice() {
        Map<String, String> params = new HashMap<>();
        // Basic parameters are read before hoistway ones, and one blank edit in either group stops
        // the whole send before any request is made.
        for (ViewGroup group : new ViewGroup[]{basic_params_layout, well_params_layout}) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // Every child of both layouts must be an EditText, or this cast throws
                // ClassCastException; a wrapper view or label placed inside a group would break
                // calculate.
                EditText edit = (EditText) group.getChildAt(i);
                if (TextUtils.isEmpty(edit.getText())) {
                    Toast.makeText(mContext, R.string.esc_params_missing, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The tag must be a String naming the server parameter; two edits with the same
                // tag leave only the later value in the map.
                params.put((String) edit.getTag(), edit.getText().toString());
            }
        }
        Observable observable = HttpFactory.getApiService().calculateEscPrice(params);
        observable.compose(bindToLifecycle()).compose(RxHelper.<BaseResponse<EscScheme>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<EscScheme>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<EscScheme> response) {
                        // The price goes through Util.numberFormat before it fills the esc_price
                        // format string; the saved toast shows only on a successful response.
                        price_tv.setText(getString(R.string.esc_price, Util.numberFormat(response.getData().getPrice())));
                        Toast.makeText(mContext, R.string.esc_saved, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void fold(View layout, ImageView arrow) {
        // Any state other than VISIBLE counts as hidden. For example, a GONE layout becomes
        // VISIBLE with the close arrow, and a VISIBLE one becomes GONE with the open arrow.
        boolean show = layout.getVisibility() != View.VISIBLE;
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
        arrow.setImageResource(show ? R.drawable.close : R.drawable.open);
    }
}
