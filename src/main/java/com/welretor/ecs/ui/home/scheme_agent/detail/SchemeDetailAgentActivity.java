/*
 * Loads the scheme named by the guid extra in its detail form, lists its rows into content_layout
 * and keeps it in scheme. Both the price button and addFavorite read scheme.
 */
package com.welretor.ecs.ui.home.scheme_agent.detail;

import android.os.Bundle;
import android.view.View;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Scheme;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.ui.home.scheme_agent.ShowPriceDialogAgentFragment;
import com.welretor.ecs.util.SchemeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A saved scheme (the extra guid, else the newest) and its price.
 */
public class SchemeDetailAgentActivity extends BaseActivity {

    /**
     * Null until the answer arrives; while it is null the price button does nothing.
     */
    private Scheme scheme;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheme_detail_agent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(findViewById(R.id.toolbar), getString(R.string.scheme_detail));
        findViewById(R.id.price_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scheme != null) {
                    ShowPriceDialogAgentFragment dialog = ShowPriceDialogAgentFragment.newInstance();
                    // setHiddenCode(1) is applied here but not in QuickSchemeQuoteActivity, so the
                    // two screens open the same dialog differently.
                    dialog.setHiddenCode(1);
                    dialog.setmData(scheme.getPriceInfo());
                    dialog.show(getFragmentManager(), "show_price_agent");
                }
            }
        });
        SchemeUtil.ask(this, this, HttpFactory.getApiService().getScheme(getIntent().getStringExtra("guid"), "detail"), new SchemeUtil.OnAnswer<Scheme>() {
            @Override
            public void onAnswer(Scheme data) {
                scheme = data;
                SchemeUtil.rows(findViewById(R.id.content_layout), scheme.getRows());
            }
        });
    }

    public void addFavorite(String price) {
        Map<String, String> params = new HashMap<>();
        // Only the scheme's guid is sent here, whereas the quick quote sends every input; scheme
        // must already be loaded.
        params.put("guid", scheme.getGuid());
        SchemeUtil.favorite(this, params, price);
    }
}
