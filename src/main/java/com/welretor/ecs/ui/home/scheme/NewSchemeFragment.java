/*
 * The new-scheme form: room, category, load, speed and decoration are picked, and the width, depth
 * and layer count are typed. Each EditText follows its seek bar and the spider web chart. Confirm
 * gathers the inputs through SchemeUtil.params, stopping when it returns null, and asks the server
 * to check them. The answer opens either a tips dialog or a price dialog.
 */
package com.welretor.ecs.ui.home.scheme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.warkiz.widget.IndicatorSeekBar;
import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Scheme;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.SchemeUtil;
import com.welretor.ecs.widget.SeekSpiderWeb;

import java.util.Map;

/**
 * 新建方案: confirm shows the server's tips on a non-standard choice, else its price items.
 */
public class NewSchemeFragment extends BaseFragment {

    @BindView(R.id.spw)
    SeekSpiderWeb spw;
    @BindView(R.id.width_et)
    EditText width_et;
    @BindView(R.id.depth_et)
    EditText depth_et;
    @BindView(R.id.layer_et)
    EditText layer_et;
    @BindView(R.id.price_et)
    EditText price_et;
    @BindView(R.id.price_sb)
    IndicatorSeekBar price_sb;
    @BindView(R.id.layer_sb)
    IndicatorSeekBar layer_sb;
    @BindView(R.id.depth_sb)
    IndicatorSeekBar depth_sb;
    @BindView(R.id.width_sb)
    IndicatorSeekBar width_sb;
    @BindView(R.id.room_tv)
    TextView room_tv;
    @BindView(R.id.room_layout)
    LinearLayout room_layout;
    @BindView(R.id.category_tv)
    TextView category_tv;
    @BindView(R.id.load_tv)
    TextView load_tv;
    @BindView(R.id.speed_tv)
    TextView speed_tv;
    @BindView(R.id.decoration_config_tv)
    TextView decoration_config_tv;
    @BindView(R.id.category_layout)
    LinearLayout category_layout;
    @BindView(R.id.load_layout)
    LinearLayout load_layout;
    @BindView(R.id.speed_layout)
    LinearLayout speed_layout;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    @BindView(R.id.price_title_layout)
    LinearLayout price_title_layout;
    @BindView(R.id.load_speed_layout)
    LinearLayout load_speed_layout;
    @BindView(R.id.decoration_layout)
    LinearLayout decoration_layout;
    @BindView(R.id.decoration_config_layout)
    LinearLayout decoration_config_layout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_scheme;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Entries pair by index across the two arrays: width, depth, layer, then price, all tied
        // to spw.
        SchemeUtil.follow(new EditText[]{width_et, depth_et, layer_et, price_et}, new IndicatorSeekBar[]{width_sb, depth_sb, layer_sb, price_sb}, spw);
    }

    @OnClick(R.id.room_tv)
    public void roomAction(TextView view) {
        // Each picker passes its own code. The five handlers differ only in that code, and
        // SchemeUtil.pick shows the choice in the clicked view.
        SchemeUtil.pick(this, getActivity(), view, "SCHEME_ROOM");
    }

    @OnClick(R.id.category_tv)
    public void categoryAction(TextView view) {
        SchemeUtil.pick(this, getActivity(), view, "SCHEME_CATEGORY");
    }

    @OnClick(R.id.load_tv)
    public void loadAction(TextView view) {
        SchemeUtil.pick(this, getActivity(), view, "SCHEME_LOAD");
    }

    @OnClick(R.id.speed_tv)
    public void speedAction(TextView view) {
        SchemeUtil.pick(this, getActivity(), view, "SCHEME_SPEED");
    }

    @OnClick(R.id.decoration_config_tv)
    public void decorationConfigAction(TextView view) {
        SchemeUtil.pick(this, getActivity(), view, "SCHEME_DECORATION");
    }

    @OnClick(R.id.confirm_btn)
    public void confirmAction() {
        // Only the five pickers and the width, depth and layer fields are passed; price_et takes
        // no part in the check.
        Map<String, String> params = SchemeUtil.params(getActivity(),
                new TextView[]{room_tv, category_tv, load_tv, speed_tv, decoration_config_tv},
                width_et, depth_et, layer_et);
        // A null result sends no request.
        if (params == null) {
            return;
        }
        SchemeUtil.ask(this, getActivity(), HttpFactory.getApiService().checkScheme(params), new SchemeUtil.OnAnswer<Scheme>() {
            @Override
            public void onAnswer(Scheme scheme) {
                // A non-empty tip list means the choice is non-standard, so the tips are shown
                // instead of prices. An empty list leads to the price items.
                if (!scheme.getTips().isEmpty()) {
                    CheckTipsDialogFragment dialog = new CheckTipsDialogFragment();
                    dialog.setData(scheme.getTips());
                    dialog.show(getActivity().getFragmentManager(), "check_tips");
                } else {
                    // ShowPriceDialogFragment gets the price items through setmData before show.
                    ShowPriceDialogFragment dialog = ShowPriceDialogFragment.newInstance();
                    dialog.setmData(scheme.getPriceInfo());
                    dialog.show(getActivity().getFragmentManager(), "show_price");
                }
            }
        });
    }
}
