// Stand-in for SmartTable (com.bin.david.form), which no registry serves.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.Column;
import com.bin.david.form.data.ColumnInfo;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.bin.david.form.utils.DensityUtils;

import java.util.List;

/**
 * Draws a TableData: the table title, the column titles and a row per item. A touch on a column
 * title calls the OnColumnClickListener, on a cell its column's OnColumnItemClickListener.
 */
public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TableData<T> tableData;
    private OnColumnClickListener onColumnClickListener;
    private int[] widths;
    private int tableTitleHeight, titleHeight, rowHeight;

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyDataChanged();
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    public void notifyDataChanged() {
        List<Column<?>> columns = tableData.getColumns();
        TitleImageDrawFormat titleFormat = tableData.getTitleDrawFormat();
        int cellHeight = textHeight(config.contentStyle);
        tableTitleHeight = cellHeight + 2 * config.verticalPadding;
        int titleInner = textHeight(config.columnTitleStyle);
        widths = new int[columns.size()];
        for (int i = 0; i < widths.length; i++) {
            Column column = columns.get(i);
            config.columnTitleStyle.fillPaint(paint);
            int width = titleFormat.measureWidth(column, paint);
            config.contentStyle.fillPaint(paint);
            ImageResDrawFormat format = column.getDrawFormat();
            if (format != null) {
                width = Math.max(width, format.getImageWidth());
                cellHeight = Math.max(cellHeight, format.getImageHeight());
            }
            for (int r = 0; format == null && r < tableData.getT().size(); r++) {
                width = Math.max(width, (int) Math.ceil(paint.measureText(column.format(column.getData(tableData.getT().get(r))))));
            }
            widths[i] = width + 2 * DensityUtils.dp2px(getContext(), 10);
        }
        rowHeight = cellHeight + 2 * config.verticalPadding;
        titleHeight = Math.max(titleInner, titleFormat.getImageHeight()) + 2 * config.columnTitleVerticalPadding;
        invalidate();
    }

    private int textHeight(FontStyle style) {
        style.fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private void drawCell(Canvas canvas, Rect cell, int background, String text, FontStyle style) {
        paint.setColor(background);
        canvas.drawRect(cell, paint);
        if (text != null) {
            style.fillPaint(paint);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, cell.centerX(), cell.centerY() - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(cell, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The table title is always drawn and no sequence row or column ever is, unlike
        // SmartTable, whose view follows TableConfig's show flags.
        drawCell(canvas, new Rect(0, 0, getWidth(), tableTitleHeight), Color.WHITE, tableData.getTableName(), config.contentStyle);
        List<T> rows = tableData.getT();
        for (int i = 0, left = 0; i < widths.length; left += widths[i++]) {
            Column column = tableData.getColumns().get(i);
            Rect cell = new Rect(left, tableTitleHeight, left + widths[i], tableTitleHeight + titleHeight);
            drawCell(canvas, cell, config.columnTitleBackgroundColor, null, config.columnTitleStyle);
            config.columnTitleStyle.fillPaint(paint);
            tableData.getTitleDrawFormat().draw(canvas, column, cell, paint);
            ImageResDrawFormat format = column.getDrawFormat();
            for (int r = 0; r < rows.size(); r++) {
                cell.set(left, cell.bottom, left + widths[i], cell.bottom + rowHeight);
                Object value = column.getData(rows.get(r));
                drawCell(canvas, cell, Color.WHITE, format == null ? column.format(value) : null, config.contentStyle);
                if (format != null) {
                    format.draw(canvas, cell, value, column.format(value), r);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger is acted on, and every event is consumed; SmartTable's own view
        // also scrolls and zooms the table by touch, which this stub never does.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || event.getY() < tableTitleHeight) {
            return true;
        }
        float x = event.getX();
        int i = 0;
        while (i < widths.length && x >= widths[i]) {
            x -= widths[i++];
        }
        if (i == widths.length) {
            return true;
        }
        Column column = tableData.getColumns().get(i);
        float top = tableTitleHeight + titleHeight;
        int position = (int) ((event.getY() - top) / rowHeight);
        OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
        if (event.getY() < top) {
            onColumnClickListener.onClick(new ColumnInfo(column));
        } else if (event.getY() >= top && position < tableData.getT().size() && listener != null) {
            Object value = column.getData(tableData.getT().get(position));
            listener.onClick(column, column.format(value), value, position);
        }
        return true;
    }
}
