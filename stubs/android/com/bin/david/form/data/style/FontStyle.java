// Stand-in for SmartTable's FontStyle (com.bin.david.form), which no registry serves.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.utils.DensityUtils;

/**
 * A text size (px) and colour; a style made without a size uses the default size.
 */
public class FontStyle {

    private static int defaultTextSize = 28;
    private int textSize;
    private int textColor = Color.BLACK;

    public FontStyle() {
    }

    public FontStyle(Context context, int sp, int textColor) {
        this.textSize = DensityUtils.sp2px(context, sp);
        this.textColor = textColor;
    }

    public static void setDefaultTextSize(int size) {
        defaultTextSize = size;
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize > 0 ? textSize : defaultTextSize);
        paint.setColor(textColor);
    }
}
