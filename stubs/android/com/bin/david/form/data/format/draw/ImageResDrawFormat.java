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

    public void draw(Canvas canvas, Rect cell, T t, String value, int position) {
        drawImage(canvas, getContext(), getResourceID(t, value, position), cell.centerX(), cell.centerY(),
                imageWidth, imageHeight);
    }

    /** Resource 0 draws nothing. */
    public static void drawImage(Canvas canvas, Context context, int resId, int cx, int cy, int width, int height) {
        if (resId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            canvas.drawBitmap(bitmap, null, new Rect(cx - width / 2, cy - height / 2, cx + width - width / 2,
                    cy + height - height / 2), null);
        }
    }
}
