// Stand-in for SmartTable's TitleImageDrawFormat (com.bin.david.form), which no registry serves.
package com.bin.david.form.data.format.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.data.Column;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;

/**
 * Draws a column title as its text with the image getResourceID picks for the column (0: text
 * only) on the side given by direction, drawPadding apart; the whole is centred in the cell.
 */
public abstract class TitleImageDrawFormat {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int imageWidth;
    private final int imageHeight;
    private final int direction;
    private final int drawPadding;

    public TitleImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(Column column);

    private boolean sideways() {
        return direction == LEFT || direction == RIGHT;
    }

    public int measureWidth(Column<?> column, Paint paint) {
        int text = (int) Math.ceil(paint.measureText(column.getColumnName()));
        if (getResourceID(column) == 0) {
            return text;
        }
        return sideways() ? text + drawPadding + imageWidth : Math.max(text, imageWidth);
    }

    public int measureHeight(Column<?> column, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int text = (int) Math.ceil(fm.descent - fm.ascent);
        if (getResourceID(column) == 0) {
            return text;
        }
        return sideways() ? Math.max(text, imageHeight) : text + drawPadding + imageHeight;
    }

    public void draw(Canvas canvas, Column<?> column, Rect cell, Paint paint) {
        String name = column.getColumnName();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textX = cell.centerX();
        float textY = cell.centerY();
        int resId = getResourceID(column);
        if (resId != 0) {
            // The text moves away from the image's side by half of image and padding, so the two
            // together sit in the middle.
            int dx = direction == LEFT ? -1 : direction == RIGHT ? 1 : 0;
            int dy = direction == TOP ? -1 : direction == BOTTOM ? 1 : 0;
            textX -= dx * (drawPadding + imageWidth) / 2f;
            textY -= dy * (drawPadding + imageHeight) / 2f;
            float imageX = textX + dx * (paint.measureText(name) / 2 + drawPadding + imageWidth / 2f);
            float imageY = textY + dy * ((fm.descent - fm.ascent) / 2 + drawPadding + imageHeight / 2f);
            ImageResDrawFormat.drawImage(canvas, getContext(), resId, (int) imageX, (int) imageY, imageWidth, imageHeight);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(name, textX, textY - (fm.ascent + fm.descent) / 2, paint);
    }
}
