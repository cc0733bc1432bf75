// Stand-in for SmartTable's TableConfig (com.bin.david.form), which no registry serves.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Color;

import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.utils.DensityUtils;

/**
 * How SmartTable draws: text styles, paddings (px), the column titles' background and which of
 * the table title, the column letters (X sequence) and the row numbers (Y sequence) show.
 */
public class TableConfig {

    FontStyle contentStyle = new FontStyle();
    FontStyle columnTitleStyle = new FontStyle();
    int verticalPadding;
    int columnTitleVerticalPadding;
    final int horizontalPadding;
    int columnTitleBackgroundColor = Color.TRANSPARENT;
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;

    TableConfig(Context context) {
        horizontalPadding = DensityUtils.dp2px(context, 10);
        verticalPadding = horizontalPadding;
        columnTitleVerticalPadding = horizontalPadding;
    }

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

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }
}
