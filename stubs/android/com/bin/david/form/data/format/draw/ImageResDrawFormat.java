// Stand-in for SmartTable's ImageResDrawFormat (com.bin.david.form), which no registry serves.
package com.bin.david.form.data.format.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws a cell as the drawable that getResourceID picks for its value, centred.
 */
public abstract class ImageResDrawFormat<T> {

    private final int imageWidth;
    private final int imageHeight;

    public ImageResDrawFormat(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(T t, String value, int position);

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** Resource 0 draws nothing. */
    public void draw(Canvas canvas, Rect cell, T t, String value, int position) {
        int resId = getResourceID(t, value, position);
        if (resId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            int left = cell.centerX() - imageWidth / 2;
            int top = cell.centerY() - imageHeight / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, top, left + imageWidth, top + imageHeight), null);
        }
    }
}
