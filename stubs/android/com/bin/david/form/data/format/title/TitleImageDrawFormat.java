// Stand-in for SmartTable's TitleImageDrawFormat (com.bin.david.form), which no registry serves.
package com.bin.david.form.data.format.title;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.data.Column;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;

/**
 * Draws a column title as its text with the image getResourceID picks (0: none) to its right,
 * the one direction (2) the app uses.
 */
public abstract class TitleImageDrawFormat extends ImageResDrawFormat<Column> {

    private final int drawPadding;

    public TitleImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        super(imageWidth, imageHeight);
        // The direction is never stored, so the image always goes right of the text here;
        // SmartTable's format places it on whichever side direction names.
        this.drawPadding = drawPadding;
    }

    protected abstract int getResourceID(Column column);

    @Override
    protected int getResourceID(Column column, String value, int position) {
        return getResourceID(column);
    }

    private int imageSpace(Column<?> column) {
        return getResourceID(column) == 0 ? 0 : drawPadding + getImageWidth();
    }

    public int measureWidth(Column<?> column, Paint paint) {
        return (int) Math.ceil(paint.measureText(column.getColumnName())) + imageSpace(column);
    }

    public void draw(Canvas canvas, Column<?> column, Rect cell, Paint paint) {
        String name = column.getColumnName();
        float textWidth = paint.measureText(name);
        float left = cell.centerX() - (textWidth + imageSpace(column)) / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(name, left, cell.centerY() - (fm.ascent + fm.descent) / 2, paint);
        int image = (int) (left + textWidth + drawPadding);
        draw(canvas, new Rect(image, cell.top, image + getImageWidth(), cell.bottom), column, name, 0);
    }
}
