/*
 * Shows one row per product of a quote with seventeen-odd price columns and a sum under each
 * column, plus equipment, installation and bonus totals. Only the equipment and installation unit
 * prices can be edited. onEdit changes the loaded products in place and reveals the
 * complete/cancel bar. Both buttons swap the shared baseResponseObservable for a save or reload
 * request and call load, which replaces products with the server's answer and hides the bar again.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.QuoteTableAdapter;
import com.welretor.ecs.model.QuoteProduct;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /**
     * Eighteen total views in price-column order: count1 to count16 are columns 0 to 15, count2_1
     * is 16 and count14_1 is 17. showTotals writes the sum of column i into totalTvs[i], so this
     * order must follow the price array.
     */
    @BindViews({R.id.count1, R.id.count2, R.id.count3, R.id.count4, R.id.count5, R.id.count6, R.id.count7, R.id.count8,
            R.id.count9, R.id.count10, R.id.count11, R.id.count12, R.id.count13, R.id.count14, R.id.count15, R.id.count16,
            R.id.count2_1, R.id.count14_1})
    TextView[] totalTvs;

    /**
     * Replaced on every successful load and edited in place by onEdit. showTotals and onClick both
     * iterate it, so they rely on a load having finished.
     */
    private List<QuoteProduct> products;
    private QuoteTableAdapter table;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.price_list));
        // Only the cell text, the editable columns and the edit callback are customised. The
        // header comes from the price_columns array.
        table = new QuoteTableAdapter(this, getWindow().getDecorView(), R.array.price_columns) {
            @Override
            protected String[] cells(QuoteProduct item) {
                String[] cells = new String[item.getPrices().length];
                for (int i = 0; i < cells.length; i++) {
                    // Editable cells show the price cast to long, which truncates, so 1234.56
                    // appears as "1234" in the edit box. Every other cell goes through
                    // Util.numberFormat.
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
                // Non-numeric text leaves the stored price as it was, yet the bar still appears
                // and the totals still redraw.
                if (Util.isNumeric(text)) {
                    item.getPrices()[column] = Double.parseDouble(text);
                }
                edit_layout.setVisibility(View.VISIBLE);
                showTotals();
            }
        };
        // The request is kept in the inherited field because load subscribes to whatever it holds
        // at the time. onClick later swaps in a different request.
        baseResponseObservable = HttpFactory.getApiService().getQuoteProducts(getIntent().getStringExtra("guid"));
        load(0);
    }

    /**
     * Shows the products with their prices as the server answers them, then the message, if any.
     */
    private void load(final int message) {
        // The message is a string resource id, and 0 means no toast. Each call subscribes afresh,
        // bound to the activity lifecycle.
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<QuoteProduct>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<QuoteProduct>> response) {
                        products = response.getData();
                        table.show(products);
                        // Hiding the bar after every answer marks the shown prices as matching the
                        // server until the next edit.
                        edit_layout.setVisibility(View.GONE);
                        showTotals();
                        if (message != 0) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Each column's sum under it; the equipment total, installation total and bonus.
     */
    private void showTotals() {
        // Column i is summed over all products. For example, two products with 100 and 250 in
        // column 2 put 350 under count3.
        for (int i = 0; i < totalTvs.length; i++) {
            double sum = 0;
            for (QuoteProduct product : products) {
                sum += product.getPrices()[i];
            }
            totalTvs[i].setText(Util.numberFormat(String.valueOf(sum)));
        }
        // Index 13 (count14) is the equipment total, 14 (count15) the installation total, and the
        // bonus repeats count14_1, column 17.
        equi_total_tv.setText(totalTvs[13].getText());
        inst_total_tv.setText(totalTvs[14].getText());
        bonus_tv.setText(count14_1.getText());
    }

    /**
     * Complete saves the typed prices; cancel loads them as saved.
     */
    @OnClick({R.id.complete_btn, R.id.cancel_btn})
    public void onClick(View v) {
        // The map is built for both buttons, but only the save request uses it. Each value joins
        // two doubles with a comma, so 1200 and 300 are sent as "1200.0,300.0".
        String guid = getIntent().getStringExtra("guid");
        Map<String, String> prices = new HashMap<>();
        for (QuoteProduct product : products) {
            prices.put(product.getGuid(), product.getPrices()[EQ_PRICE] + "," + product.getPrices()[INST_PRICE]);
        }
        // Cancel re-fetches the saved prices, which discards local edits. Complete posts the map,
        // and load shows the products from the save answer with a success toast.
        baseResponseObservable = v.getId() == R.id.cancel_btn ? HttpFactory.getApiService().getQuoteProducts(guid)
                : HttpFactory.getApiService().saveQuotePrices(guid, prices);
        load(v.getId() == R.id.cancel_btn ? 0 : R.string.save_success);
    }
}
