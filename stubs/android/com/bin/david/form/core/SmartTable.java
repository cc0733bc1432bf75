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
import android.view.ViewConfiguration;

import com.bin.david.form.data.Column;
import com.bin.david.form.data.ColumnInfo;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.util.List;

/**
 * Draws a TableData: from the top the table title, the column letters, the column titles, a row
 * per item and the count row, with the row numbers at the left. Dragging sideways scrolls the
 * columns (a fixed one stops at the left edge). A touch on a column title calls the table's
 * OnColumnClickListener, on a cell its column's OnColumnItemClickListener with the row position.
 */
public class SmartTable<T> extends View {

    private final TableConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private TableData<T> tableData;
    private List<Column<?>> columns;
    private OnColumnClickListener onColumnClickListener;
    private int[] widths;
    private int sequenceWidth, tableTitleHeight, sequenceHeight, titleHeight, rowHeight, contentWidth, contentHeight;
    private int scroll;
    private float downX, lastX;
    private boolean dragging;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new TableConfig(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        columns = tableData.getColumns();
        notifyDataChanged();
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    /** Measures the table again from its rows and redraws it. */
    public void notifyDataChanged() {
        measureTable();
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private static Column<Object> raw(Column<?> column) {
        return (Column<Object>) column;
    }

    private String text(Column<?> column, Object row) {
        return raw(column).format(raw(column).getData(row));
    }

    private int textWidth(String text) {
        return (int) Math.ceil(paint.measureText(text));
    }

    private int textHeight(FontStyle style) {
        style.fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private void measureTable() {
        if (tableData == null) {
            return;
        }
        List<T> rows = tableData.getT();
        TitleImageDrawFormat titleFormat = tableData.getTitleDrawFormat();
        int cellHeight = textHeight(config.contentStyle);
        int titleInner = textHeight(config.columnTitleStyle);
        int lineHeight = cellHeight + 2 * config.verticalPadding;
        widths = new int[columns.size()];
        contentWidth = sequenceWidth = config.showYSequence ? textWidth(String.valueOf(rows.size())) + 2 * config.horizontalPadding : 0;
        for (int i = 0; i < widths.length; i++) {
            Column<?> column = columns.get(i);
            config.columnTitleStyle.fillPaint(paint);
            int width = textWidth(column.getColumnName());
            if (titleFormat != null) {
                width = titleFormat.measureWidth(column, paint);
                titleInner = Math.max(titleInner, titleFormat.measureHeight(column, paint));
            }
            config.contentStyle.fillPaint(paint);
            ImageResDrawFormat<?> format = column.getDrawFormat();
            if (format != null) {
                width = Math.max(width, format.getImageWidth());
                cellHeight = Math.max(cellHeight, format.getImageHeight());
            }
            for (int r = 0; format == null && r < rows.size(); r++) {
                width = Math.max(width, textWidth(text(column, rows.get(r))));
            }
            if (i == 0 && tableData.isShowCount()) {
                width = Math.max(width, textWidth(String.valueOf(rows.size())));
            }
            widths[i] = width + 2 * config.horizontalPadding;
            contentWidth += widths[i];
        }
        rowHeight = cellHeight + 2 * config.verticalPadding;
        titleHeight = titleInner + 2 * config.columnTitleVerticalPadding;
        tableTitleHeight = config.showTableTitle ? lineHeight : 0;
        sequenceHeight = config.showXSequence ? lineHeight : 0;
        contentHeight = tableTitleHeight + sequenceHeight + titleHeight
                + rowHeight * (rows.size() + (tableData.isShowCount() ? 1 : 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    /** Left edge of column i: scrolled, but a fixed column stops after the fixed ones before it. */
    private int columnLeft(int i) {
        int left = sequenceWidth - scroll;
        int fixedLeft = sequenceWidth;
        for (int k = 0; k < i; k++) {
            left += widths[k];
            fixedLeft += columns.get(k).isFixed() ? widths[k] : 0;
        }
        return columns.get(i).isFixed() ? Math.max(left, fixedLeft) : left;
    }

    /** The column under x, a fixed one first since it lies on top; -1 for none. */
    private int columnAt(float x) {
        int found = -1;
        for (int i = 0; x >= sequenceWidth && i < widths.length; i++) {
            int left = columnLeft(i);
            if (x >= left && x < left + widths[i] && (found < 0 || columns.get(i).isFixed())) {
                found = i;
            }
        }
        return found;
    }

    /** Fills the cell, writes the text (if any) in its middle and draws its border. */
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
        if (tableData == null) {
            return;
        }
        if (tableTitleHeight > 0) {
            drawCell(canvas, new Rect(0, 0, getWidth(), tableTitleHeight), Color.WHITE, tableData.getTableName(), config.contentStyle);
        }
        // Scrolled columns first, the fixed ones over them, the row numbers over both.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < widths.length; i++) {
                if (columns.get(i).isFixed() == (pass == 1)) {
                    drawColumn(canvas, i);
                }
            }
        }
        int top = tableTitleHeight + sequenceHeight + titleHeight;
        for (int r = -1; sequenceWidth > 0 && r < tableData.getT().size(); r++) {
            Rect cell = new Rect(0, r < 0 ? tableTitleHeight : top + r * rowHeight, sequenceWidth, top + (r + 1) * rowHeight);
            drawCell(canvas, cell, Color.WHITE, r < 0 ? null : String.valueOf(r + 1), config.contentStyle);
        }
    }

    private void drawColumn(Canvas canvas, int i) {
        Column<Object> column = raw(columns.get(i));
        List<T> rows = tableData.getT();
        int left = columnLeft(i);
        Rect cell = new Rect(left, tableTitleHeight, left + widths[i], tableTitleHeight + sequenceHeight);
        if (sequenceHeight > 0) {
            drawCell(canvas, cell, Color.WHITE, String.valueOf((char) ('A' + i % 26)) + (i < 26 ? "" : i / 26), config.contentStyle);
        }
        cell.offsetTo(left, cell.bottom);
        cell.bottom = cell.top + titleHeight;
        TitleImageDrawFormat titleFormat = tableData.getTitleDrawFormat();
        drawCell(canvas, cell, config.columnTitleBackgroundColor, titleFormat == null ? column.getColumnName() : null,
                config.columnTitleStyle);
        if (titleFormat != null) {
            config.columnTitleStyle.fillPaint(paint);
            titleFormat.draw(canvas, column, cell, paint);
        }
        ImageResDrawFormat<Object> format = column.getDrawFormat();
        int count = rows.size() + (tableData.isShowCount() ? 1 : 0);
        for (int r = 0; r < count; r++) {
            cell.set(left, cell.bottom, left + widths[i], cell.bottom + rowHeight);
            boolean item = r < rows.size();
            Object value = item ? column.getData(rows.get(r)) : null;
            String text = item ? column.format(value) : i == 0 ? String.valueOf(rows.size()) : "";
            drawCell(canvas, cell, Color.WHITE, format == null || !item ? text : null, config.contentStyle);
            if (format != null && item) {
                format.draw(canvas, cell, value, text, r);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && (dragging |= Math.abs(event.getX() - downX) > touchSlop)) {
            scroll = Math.max(0, Math.min(contentWidth - getWidth(), scroll + (int) (lastX - event.getX())));
            lastX = event.getX();
            invalidate();
        } else if (action == MotionEvent.ACTION_UP && !dragging) {
            click(event.getX(), event.getY());
        }
        return true;
    }

    private void click(float x, float y) {
        int i = columnAt(x);
        float top = tableTitleHeight + sequenceHeight + titleHeight;
        if (i < 0 || y < top - titleHeight) {
            return;
        }
        Column<Object> column = raw(columns.get(i));
        int position = (int) ((y - top) / rowHeight);
        OnColumnItemClickListener<Object> listener = column.getOnColumnItemClickListener();
        if (y < top && onColumnClickListener != null) {
            onColumnClickListener.onClick(new ColumnInfo(column));
        } else if (y >= top && position < tableData.getT().size() && listener != null) {
            Object value = column.getData(tableData.getT().get(position));
            listener.onClick(column, column.format(value), value, position);
        }
    }
}
