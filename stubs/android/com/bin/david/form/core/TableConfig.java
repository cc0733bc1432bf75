// Stand-in for SmartTable's TableConfig (com.bin.david.form), which no registry serves.
package com.bin.david.form.core;

import com.bin.david.form.data.style.FontStyle;

/**
 * The table title always shows, the sequences never.
 */
public class TableConfig {

    FontStyle contentStyle;
    FontStyle columnTitleStyle;
    int verticalPadding;
    int columnTitleVerticalPadding;
    int columnTitleBackgroundColor;

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public TableConfig setColumnTitleVerticalPadding(int columnTitleVerticalPadding) {
        this.columnTitleVerticalPadding = columnTitleVerticalPadding;
        return this;
    }

    public TableConfig setColumnTitleBackgroundColor(int color) {
        this.columnTitleBackgroundColor = color;
        return this;
    }

    /**
     * The argument is ignored in this stub, unlike SmartTable, whose TableConfig keeps the flag
     * for the table to read when drawing.
     */
    public TableConfig setShowXSequence(boolean showXSequence) {
        return this;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        return this;
    }
}
