// Stand-in for SmartTable's FontStyle (com.bin.david.form), which no registry serves.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;

import com.bin.david.form.utils.DensityUtils;

public class FontStyle {

    private final int textSize;
    private final int textColor;

    public FontStyle(Context context, int sp, int textColor) {
        this.textSize = DensityUtils.sp2px(context, sp);
        this.textColor = textColor;
    }

    /** Styles here always have a size. */
    public static void setDefaultTextSize(int size) {
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
