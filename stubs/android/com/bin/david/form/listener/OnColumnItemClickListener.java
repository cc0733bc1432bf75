// Stand-in for SmartTable's OnColumnItemClickListener (com.bin.david.form), which no registry serves.
package com.bin.david.form.listener;

import com.bin.david.form.data.Column;

/** Called when a cell of the column is touched: its text, its value and its row's position. */
public interface OnColumnItemClickListener<T> {
    void onClick(Column<T> column, String value, T t, int position);
}
