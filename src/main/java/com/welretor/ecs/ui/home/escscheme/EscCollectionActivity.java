package com.welretor.ecs.ui.home.escscheme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.BtnToolAdapter;
import com.welretor.ecs.adapter.EscCollectionAdapter;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.model.EscScheme;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.widget.BGARefreshHeaderUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 扶梯收藏: the saved escalator schemes, newest first. Price and date sort them, each tap flipping
 * the order; a tap checks a scheme for the actions under the list; pulling down reloads.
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
    private List<EscScheme> mDatas = new ArrayList<>();
    /**
     * The field sorted by ("Price" or "Date") and each field's order.
     */
    private String sort = "Date";
    private boolean priceAsc;
    private boolean dateAsc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esc_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.esc_collection));
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshViewHolder(BGARefreshHeaderUtil.getNormalHeader(this, false));
        refreshLayout.setDelegate(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EscCollectionAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDatas.get(position).setChecked(!mDatas.get(position).isChecked());
                mAdapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(mAdapter);

        // 全选 checks every scheme (or, when all are checked, none); 删除 deletes the checked ones.
        btn_tool_rv.setLayoutManager(new GridLayoutManager(this, 2));
        BtnToolAdapter toolAdapter = new BtnToolAdapter(Arrays.asList(getString(R.string.esc_select_all), getString(R.string.esc_delete)));
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    checkAll();
                } else {
                    delete();
                }
            }
        });
        btn_tool_rv.setAdapter(toolAdapter);
        loadData();
    }

    @OnClick(R.id.price_tv)
    public void priceSort(TextView view) {
        priceAsc = !priceAsc;
        sort = "Price";
        loadData();
    }

    @OnClick(R.id.date_tv)
    public void dateSort(TextView view) {
        dateAsc = !dateAsc;
        sort = "Date";
        loadData();
    }

    /**
     * Opens MainActivity on the escalator parameters tab.
     */
    @OnClick(R.id.new_btn)
    public void newAction() {
        List<AppMenu.Menu> tabs = Constants.MENUS.get(0).getSubMenus();
        // The side menu puts its Home entry before the tabs.
        int first = !tabs.isEmpty() && tabs.get(0).getName().equals("Home") ? 1 : 0;
        for (int i = first; i < tabs.size(); i++) {
            if (tabs.get(i).getName().equals(EscParametersFragment.class.getName())) {
                startActivity(new Intent(this, MainActivity.class).putExtra("menu", tabs.get(i)).putExtra("position", i - first));
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    private void loadData() {
        boolean asc = sort.equals("Price") ? priceAsc : dateAsc;
        price_tv.setText(getString(R.string.esc_sort_price, sort.equals("Price") ? arrow(priceAsc) : ""));
        date_tv.setText(getString(R.string.esc_sort_date, sort.equals("Date") ? arrow(dateAsc) : ""));
        baseResponseObservable = HttpFactory.getApiService().getEscCollection(sort, asc ? "asc" : "desc");
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.<BaseResponse<List<EscScheme>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<EscScheme>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<EscScheme>> response) {
                        refreshLayout.endRefreshing();
                        mDatas.clear();
                        mDatas.addAll(response.getData());
                        mAdapter.notifyDataSetChanged();
                        title_layout.setVisibility(mDatas.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.endRefreshing();
                        super.onError(e);
                    }
                });
    }

    private static String arrow(boolean asc) {
        return asc ? "↑" : "↓";
    }

    private void checkAll() {
        boolean all = true;
        for (EscScheme scheme : mDatas) {
            all &= scheme.isChecked();
        }
        for (EscScheme scheme : mDatas) {
            scheme.setChecked(!all);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the checked schemes; with none checked it says so and sends nothing.
     */
    private void delete() {
        List<String> guids = new ArrayList<>();
        for (EscScheme scheme : mDatas) {
            if (scheme.isChecked()) {
                guids.add(scheme.getGuid());
            }
        }
        if (guids.isEmpty()) {
            Toast.makeText(this, R.string.esc_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        baseResponseObservable = HttpFactory.getApiService().deleteEscSchemes(TextUtils.join(",", guids));
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.<BaseResponse<Integer>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<Integer>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        loadData();
                    }
                });
    }
}
