package com.welretor.ecs.ui.home.scheme_agent.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.model.Scheme;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.scheme_agent.ShowPriceDialogAgentFragment;
import com.welretor.ecs.util.SchemeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A saved scheme (the extra guid, else the newest) and its price.
 */
public class SchemeDetailAgentActivity extends BaseActivity {

    private final List<Content> mData = new ArrayList<>();
    private Scheme scheme;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheme_detail_agent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.scheme_detail));
        final RecyclerView content_rv = (RecyclerView) findViewById(R.id.content_rv);
        content_rv.setLayoutManager(new LinearLayoutManager(this));
        content_rv.setAdapter(new CommonAdapter<Content>(this, R.layout.item_show_price, mData) {
            @Override
            protected void convert(ViewHolder holder, Content item, int position) {
                holder.setText(R.id.item_title_tv, item.getTitle());
                holder.setText(R.id.item_content_tv, item.getContent());
            }
        });
        findViewById(R.id.price_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scheme != null) {
                    ShowPriceDialogAgentFragment dialog = ShowPriceDialogAgentFragment.newInstance();
                    dialog.setHiddenCode(1);
                    dialog.setmData(scheme.getPriceInfo());
                    dialog.show(getFragmentManager(), "show_price_agent");
                }
            }
        });
        baseResponseObservable = HttpFactory.getApiService().getScheme(getIntent().getStringExtra("guid"), "detail");
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<Scheme>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<Scheme>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<Scheme> result) {
                scheme = result.getData();
                mData.addAll(scheme.getRows());
                content_rv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public void addFavorite(String price) {
        Map<String, String> params = new HashMap<>();
        params.put("guid", scheme.getGuid());
        SchemeUtil.favorite(this, params, price);
    }
}
