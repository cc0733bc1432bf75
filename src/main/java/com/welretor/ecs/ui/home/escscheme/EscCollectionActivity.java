/*
 * Shows the saved escalator schemes in one list that every reload refills. sort and asc hold the
 * current order. The two headers change them and reload, while the tool row's single item and
 * pulling down reload with the order unchanged. loadData() both relabels the headers with the
 * arrow and fetches the list already sorted by the server. The new button opens the parameters
 * screen through ProjectProcessFragment.openScreen.
 */
package com.welretor.ecs.ui.home.escscheme;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.BtnToolAdapter;
import com.welretor.ecs.adapter.EscCollectionAdapter;
import com.welretor.ecs.model.EscScheme;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.projecttrack.ProjectProcessFragment;
import com.welretor.ecs.widget.BGARefreshHeaderUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 扶梯收藏: the saved escalator schemes, newest first. Price and date sort them, each tap flipping
 * the order; the tool row's action and pulling down reload.
 */
public class EscCollectionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_tool_rv)
    RecyclerView btn_tool_rv;

    private BGARefreshLayout refreshLayout;
    private EscCollectionAdapter mAdapter;
    /**
     * The adapter holds this same list, so loadData() clears and refills it in place instead of
     * replacing it.
     */
    private List<EscScheme> mDatas = new ArrayList<>();
    /**
     * Starts on date with asc false, which loadData() sends as desc.
     */
    private String sort = "Date";
    private boolean asc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esc_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, "扶梯收藏");
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshViewHolder(BGARefreshHeaderUtil.getNormalHeader(this, false));
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EscCollectionAdapter(mDatas);
        recyclerView.setAdapter(mAdapter);

        btn_tool_rv.setLayoutManager(new LinearLayoutManager(this));
        BtnToolAdapter toolAdapter = new BtnToolAdapter(Collections.singletonList("刷新"));
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loadData();
            }
        });
        btn_tool_rv.setAdapter(toolAdapter);
        loadData();
    }

    @OnClick(R.id.price_tv)
    public void priceSort(TextView view) {
        // asc flips on every tap, even when switching from date to price. The first price tap
        // after opening therefore gives ascending, and a second tap gives descending.
        asc = !asc;
        sort = "Price";
        loadData();
    }

    @OnClick(R.id.date_tv)
    public void dateSort(TextView view) {
        asc = !asc;
        sort = "Date";
        loadData();
    }

    @OnClick(R.id.new_btn)
    public void newAction() {
        ProjectProcessFragment.openScreen(this, EscParametersFragment.class.getName());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines loading more, so each reload brings the whole list.
        return false;
    }

    private void loadData() {
        // Only the active header gets the arrow, ↑ for ascending and ↓ for descending. The other
        // header gets an empty string in its format.
        String arrow = asc ? "↑" : "↓";
        price_tv.setText(getString(R.string.esc_sort_price, sort.equals("Price") ? arrow : ""));
        date_tv.setText(getString(R.string.esc_sort_date, sort.equals("Date") ? arrow : ""));
        // baseResponseObservable is not declared in this class. It is set here before the chain is
        // built.
        baseResponseObservable = HttpFactory.getApiService().getEscCollection(sort, asc ? "asc" : "desc");
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.<BaseResponse<List<EscScheme>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<EscScheme>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<EscScheme>> response) {
                        // endRefreshing runs on every success, including loads started by a header
                        // or the tool row rather than by a pull.
                        refreshLayout.endRefreshing();
                        // Clearing before addAll replaces the list instead of appending to it, so
                        // repeated reloads never duplicate schemes.
                        mDatas.clear();
                        mDatas.addAll(response.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
