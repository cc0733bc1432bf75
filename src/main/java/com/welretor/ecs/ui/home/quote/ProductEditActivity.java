/*
 * A product-scheme editor with four tabs over one content frame. Each tab click builds a new page
 * fragment and calls show, which recolours the tab labels and swaps the fragment into content_fl.
 * The parameters tab opens first so the frame is never empty.
 */
package com.welretor.ecs.ui.home.quote;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.ui.home.scheme.detail.DecorationFragment;
import com.welretor.ecs.ui.home.scheme.detail.ParametersFragment;
import com.welretor.ecs.ui.home.scheme.detail.RequireFragment;

/**
 * A product's scheme (the extra guid, else the newest; its pages read it) in four tabs.
 */
public class ProductEditActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    LinearLayout tab_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindViews({R.id.params_tv, R.id.decoration_tv, R.id.function_tv, R.id.require_tv})
    TextView[] tabTexts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.product_edit));
        paramtersClick();
    }

    private void show(int tab, Fragment fragment) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(getResources().getColor(i == tab ? R.color.blue : R.color.default_text_color));
        }
        getFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commit();
    }

    @OnClick(R.id.params_tv)
    public void paramtersClick() {
        show(0, new ParametersFragment());
    }

    @OnClick(R.id.decoration_tv)
    public void decorationClick() {
        show(1, new DecorationFragment());
    }

    @OnClick(R.id.function_tv)
    public void functionClick() {
        // The function and require tabs share RequireFragment and are told apart only by the
        // string given to newInstance.
        show(2, RequireFragment.newInstance("function"));
    }

    @OnClick(R.id.require_tv)
    public void requireClick() {
        show(3, RequireFragment.newInstance("require"));
    }
}
