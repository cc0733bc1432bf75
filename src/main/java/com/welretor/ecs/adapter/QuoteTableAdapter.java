package com.welretor.ecs.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretor.ecs.R;
import com.welretor.ecs.model.QuoteProduct;
import com.welretor.ecs.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The rows of a quote table: a product a row, a cell a column; the editable columns are typed
 * and hand each change to onEdit.
 */
public abstract class QuoteTableAdapter extends CommonAdapter<QuoteProduct> {

    public QuoteTableAdapter(Context context, List<QuoteProduct> datas) {
        super(context, R.layout.item_quote_row, datas);
    }

    protected abstract String[] cells(QuoteProduct item);

    protected boolean isEditable(int column) {
        return false;
    }

    protected void onEdit(QuoteProduct item, int column, String text) {
    }

    @Override
    protected void convert(ViewHolder holder, final QuoteProduct item, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        String[] cells = cells(item);
        row.removeAllViews();
        for (int i = 0; i < cells.length; i++) {
            final int column = i;
            TextView cell = isEditable(i) ? new EditText(mContext) : new TextView(mContext);
            add(row, cell, cells[i]);
            if (isEditable(i)) {
                cell.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        onEdit(item, column, s.toString());
                    }
                });
            }
        }
    }

    /**
     * Fills a row (the header row too) with one cell a text.
     */
    public static void fill(LinearLayout row, String[] texts) {
        row.removeAllViews();
        for (String text : texts) {
            add(row, new TextView(row.getContext()), text);
        }
    }

    private static void add(LinearLayout row, TextView cell, String text) {
        cell.setText(text);
        cell.setPadding(8, 8, 8, 8);
        row.addView(cell, DensityUtil.dip2px(row.getContext(), 90), LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
