// Stand-in for SmartTable's OnColumnClickListener (com.bin.david.form), which no registry serves.
package com.bin.david.form.listener;

import com.bin.david.form.data.ColumnInfo;

/** Called when a column's title is touched. */
public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}
