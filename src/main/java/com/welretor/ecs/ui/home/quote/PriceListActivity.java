package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.QuoteTableAdapter;
import com.welretor.ecs.model.QuoteProduct;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格表
 * The price table of the quote's products (the guid extra, else the newest quote). The equipment
 * and installation prices are typed; complete saves them, cancel restores them as saved.
 */
public class PriceListActivity extends BaseActivity {

    /**
     * The typed columns: the equipment and installation unit prices.
     */
    private static final int EQ_PRICE = 2;
    private static final int INST_PRICE = 7;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView_tool)
    RecyclerView recycleViewTool;
    @BindView(R.id.recycleView_content)
    RecyclerView recycleViewContent;
    @BindView(R.id.count14_1)
    TextView count14_1;
    @BindView(R.id.equi_total_tv)
    TextView equi_total_tv;
    @BindView(R.id.inst_total_tv)
    TextView inst_total_tv;
    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;
    @BindView(R.id.column_bz)
    TextView column_bz;
    @BindView(R.id.bonus_tv)
    TextView bonus_tv;
    @BindViews({R.id.count1, R.id.count2, R.id.count3, R.id.count4, R.id.count5, R.id.count6, R.id.count7, R.id.count8,
            R.id.count9, R.id.count10, R.id.count11, R.id.count12, R.id.count13, R.id.count14, R.id.count15, R.id.count16,
            R.id.count2_1, R.id.count14_1})
    TextView[] totalTvs;

    private List<QuoteProduct> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.price_list));
        QuoteTableAdapter.fill((LinearLayout) findViewById(R.id.header_ll), getResources().getStringArray(R.array.price_columns));
        recycleViewTool.setLayoutManager(new LinearLayoutManager(this));
        recycleViewTool.setAdapter(new QuoteTableAdapter(this, products) {
            @Override
            protected String[] cells(QuoteProduct item) {
                return new String[]{item.getElevatorNo()};
            }
        });
        recycleViewContent.setLayoutManager(new LinearLayoutManager(this));
        recycleViewContent.setAdapter(new QuoteTableAdapter(this, products) {
            @Override
            protected String[] cells(QuoteProduct item) {
                String[] cells = new String[item.getPrices().length];
                for (int i = 0; i < cells.length; i++) {
                    cells[i] = isEditable(i) ? String.valueOf((long) item.getPrices()[i]) : Util.numberFormat(String.valueOf(item.getPrices()[i]));
                }
                return cells;
            }

            @Override
            protected boolean isEditable(int column) {
                return column == EQ_PRICE || column == INST_PRICE;
            }

            @Override
            protected void onEdit(QuoteProduct item, int column, String text) {
                if (Util.isNumeric(text)) {
                    item.getPrices()[column] = Double.parseDouble(text);
                }
                edit_layout.setVisibility(View.VISIBLE);
                showTotals();
            }
        });
        load();
    }

    /**
     * The products with their prices as saved; cancel loads them again.
     */
    private void load() {
        baseResponseObservable = HttpFactory.getApiService().getQuoteProducts(getIntent().getStringExtra("guid"));
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<QuoteProduct>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<QuoteProduct>> response) {
                        show(response.getData());
                    }
                });
    }

    private void show(List<QuoteProduct> list) {
        products.clear();
        products.addAll(list);
        recycleViewTool.getAdapter().notifyDataSetChanged();
        recycleViewContent.getAdapter().notifyDataSetChanged();
        edit_layout.setVisibility(View.GONE);
        showTotals();
    }

    /**
     * Each column's sum under it; the equipment total, installation total and bonus; a bonus below
     * zero means the equipment is priced under its floor price.
     */
    private void showTotals() {
        double[] sums = new double[totalTvs.length];
        for (QuoteProduct product : products) {
            for (int i = 0; i < sums.length; i++) {
                sums[i] += product.getPrices()[i];
            }
        }
        for (int i = 0; i < sums.length; i++) {
            totalTvs[i].setText(Util.numberFormat(String.valueOf(sums[i])));
        }
        equi_total_tv.setText(totalTvs[13].getText());
        inst_total_tv.setText(totalTvs[14].getText());
        bonus_tv.setText(count14_1.getText());
        column_bz.setText(sums[17] < 0 ? getString(R.string.below_floor_price) : "");
    }

    @OnClick({R.id.complete_btn, R.id.cancel_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            load();
            return;
        }
        JsonObject prices = new JsonObject();
        for (QuoteProduct product : products) {
            JsonArray price = new JsonArray();
            price.add(product.getPrices()[EQ_PRICE]);
            price.add(product.getPrices()[INST_PRICE]);
            prices.add(product.getGuid(), price);
        }
        baseResponseObservable = HttpFactory.getApiService().saveQuotePrices(getIntent().getStringExtra("guid"), prices.toString());
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<QuoteProduct>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<QuoteProduct>> response) {
                        show(response.getData());
                        Toast.makeText(mContext, R.string.save_success, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
