// Stand-in for SmartTable's TableData (com.bin.david.form), which no registry serves.
package com.bin.david.form.data.table;

import com.bin.david.form.data.Column;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;

import java.util.Arrays;
import java.util.List;

public class TableData<T> {

    private final String tableName;
    private final List<T> t;
    private final List<Column<?>> columns;
    private TitleImageDrawFormat titleDrawFormat;

    public TableData(String tableName, List<T> t, Column<?>... columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = Arrays.asList(columns);
    }

    /** This stand-in draws no count row. */
    public void setShowCount(boolean showCount) {
    }

    public void setTitleDrawFormat(TitleImageDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }

    public TitleImageDrawFormat getTitleDrawFormat() {
        return titleDrawFormat;
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column<?>> getColumns() {
        return columns;
    }
}
