// Stand-in for SmartTable's ColumnInfo (com.bin.david.form), which no registry serves.
package com.bin.david.form.data;

/** The column whose title was touched. */
public class ColumnInfo {

    public Column<?> column;

    public ColumnInfo(Column<?> column) {
        this.column = column;
    }
}
