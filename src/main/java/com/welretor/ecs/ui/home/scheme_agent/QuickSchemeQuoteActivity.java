/*
 * Builds a quick price quote from five picked values plus width, depth and layer, each typed into
 * a text field that is kept in step with a seek bar. confirmAction gathers the values with params,
 * sends them to checkScheme, and shows the returned price in a ShowPriceDialogAgentFragment kept
 * in priceDialog. addFavorite and AdjustmentParams are public so callers outside this activity can
 * use them, and AdjustmentParams needs a dialog from an earlier confirm.
 */
package com.welretor.ecs.ui.home.scheme_agent;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.warkiz.widget.IndicatorSeekBar;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Scheme;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.SchemeUtil;

import java.util.Map;

/**
 * 快速报价 for an agent: the picks and, folded away, width, depth and layer; confirm shows the price.
 */
public class QuickSchemeQuoteActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.width_et)
    EditText width_et;
    @BindView(R.id.depth_et)
    EditText depth_et;
    @BindView(R.id.layer_et)
    EditText layer_et;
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
    @BindView(R.id.decoration_config_layout)
    LinearLayout decoration_config_layout;

    /**
     * The folded block that holds width, depth and layer; it is found by id rather than bound.
     */
    private View detailParamsLayout;
    /**
     * Set on each successful confirm; AdjustmentParams dismisses the most recent one.
     */
    private ShowPriceDialogAgentFragment priceDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_scheme_quote;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.quick_scheme_quote));
        detailParamsLayout = findViewById(R.id.detail_params_layout);
        // The two arrays are paired by index, so width_et goes with width_sb, depth_et with
        // depth_sb and layer_et with layer_sb, and their orders must match.
        SchemeUtil.follow(new EditText[]{width_et, depth_et, layer_et}, new IndicatorSeekBar[]{width_sb, depth_sb, layer_sb}, null);
    }

    private Map<String, String> params() {
        // Returns what SchemeUtil.params builds from the five picked text views and the three
        // number fields; confirmAction treats null as meaning nothing should be sent.
        return SchemeUtil.params(this, new TextView[]{room_tv, category_tv, load_tv, speed_tv, decoration_config_tv},
                width_et, depth_et, layer_et);
    }

    @OnClick(R.id.room_tv)
    public void roomAction(TextView view) {
        // The five pickers differ only in the tapped text view and the key string they pass to
        // SchemeUtil.pick.
        SchemeUtil.pick(this, this, view, "SCHEME_ROOM");
    }

    @OnClick(R.id.category_tv)
    public void categoryAction(TextView view) {
        SchemeUtil.pick(this, this, view, "SCHEME_CATEGORY");
    }

    @OnClick(R.id.load_tv)
    public void loadAction(TextView view) {
        SchemeUtil.pick(this, this, view, "SCHEME_LOAD");
    }

    @OnClick(R.id.speed_tv)
    public void speedAction(TextView view) {
        SchemeUtil.pick(this, this, view, "SCHEME_SPEED");
    }

    @OnClick(R.id.decoration_config_tv)
    public void decorationConfigAction(TextView view) {
        SchemeUtil.pick(this, this, view, "SCHEME_DECORATION");
    }

    @OnClick(R.id.open_detail_params_layout)
    public void openDetailParamsLayout() {
        // Toggles between VISIBLE and GONE, whereas AdjustmentParams always forces the block open.
        detailParamsLayout.setVisibility(detailParamsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.confirm_btn)
    public void confirmAction() {
        Map<String, String> params = params();
        if (params == null) {
            return;
        }
        SchemeUtil.ask(this, this, HttpFactory.getApiService().checkScheme(params), new SchemeUtil.OnAnswer<Scheme>() {
            @Override
            public void onAnswer(Scheme scheme) {
                // A new dialog is made on every confirm and replaces the old reference, so
                // priceDialog always holds the last one shown.
                priceDialog = ShowPriceDialogAgentFragment.newInstance();
                priceDialog.setmData(scheme.getPriceInfo());
                priceDialog.show(getFragmentManager(), "show_price_agent");
            }
        });
    }

    public void addFavorite(String price) {
        // params is rebuilt from the current inputs, so any edits made since confirm are included
        // in the favourite.
        SchemeUtil.favorite(this, params(), price);
    }

    /** Closes the price and opens width, depth and layer to adjust them. */
    public void AdjustmentParams() {
        // priceDialog stays null until a confirm has succeeded, so this call must come after one.
        priceDialog.dismiss();
        detailParamsLayout.setVisibility(View.VISIBLE);
    }
}
