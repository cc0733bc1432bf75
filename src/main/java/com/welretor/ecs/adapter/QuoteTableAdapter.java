/*
 * Drives a two-part table in which a private plain adapter (tool) lists the first column and this
 * adapter lists the cells, both over one shared list of products. Subclasses choose their columns
 * by overriding cells, isEditable and onEdit. tool always keeps the defaults, so it lists only
 * elevator numbers. show replaces the rows and keeps both lists in step.
 */
package com.welretor.ecs.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretor.ecs.R;
import com.welretor.ecs.model.QuoteProduct;
import com.welretor.ecs.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a quote table: a product a row, a cell a column (the elevator number, unless cells
 * says otherwise); the editable columns are typed and hand each change to onEdit.
 */
public class QuoteTableAdapter extends CommonAdapter<QuoteProduct> {

    /**
     * Plain adapter for the first column, built on this adapter's own mDatas list.
     */
    private QuoteTableAdapter tool;

    private QuoteTableAdapter(Context context, List<QuoteProduct> datas) {
        super(context, R.layout.item_quote_row, datas);
    }

    /**
     * The table in root: the header texts in header_ll, the elevator numbers in recycleView_tool
     * and this adapter's cells in recycleView_content.
     */
    public QuoteTableAdapter(Context context, View root, int header) {
        this(context, new ArrayList<QuoteProduct>());
        // Header texts come from a string-array resource and use the same 90 dp cells, so they
        // line up with the row cells.
        for (String text : context.getResources().getStringArray(header)) {
            add(root.findViewById(R.id.header_ll), new TextView(context), text);
        }
        tool = new QuoteTableAdapter(context, mDatas);
        RecyclerView list = root.findViewById(R.id.recycleView_tool);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(tool);
        list = root.findViewById(R.id.recycleView_content);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this);
    }

    public void show(List<QuoteProduct> products) {
        mDatas.clear();
        // Both adapters read this list, so both are notified after it is refilled.
        mDatas.addAll(products);
        tool.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    protected String[] cells(QuoteProduct item) {
        return new String[]{item.getElevatorNo()};
    }

    protected boolean isEditable(int column) {
        return false;
    }

    protected void onEdit(QuoteProduct item, int column, String text) {
    }

    @Override
    protected void convert(ViewHolder holder, final QuoteProduct item, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        String[] cells = cells(item);
        // Rows are recycled, so the cells of an earlier product are removed before this product's
        // cells are built.
        row.removeAllViews();
        for (int i = 0; i < cells.length; i++) {
            final int column = i;
            TextView cell = isEditable(i) ? new EditText(mContext) : new TextView(mContext);
            // The text is set before the watcher is added, so filling the cell does not report an
            // edit.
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
                        // Called on every change of the text, with the product and column that
                        // were fixed when the row was bound.
                        onEdit(item, column, s.toString());
                    }
                });
            }
        }
    }

    private static void add(LinearLayout row, TextView cell, String text) {
        cell.setText(text);
        row.addView(cell, DensityUtil.dip2px(row.getContext(), 90), LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
