/*
 * Draws number green squares in one row along the top edge, each one eighth of the view's width on
 * a side and spaced interval pixels apart. The count comes from a styled attribute read when the
 * view is created, and interval is a fixed pixel value.
 */
package com.welretor.ecs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welretor.ecs.R;

public class GroupBoxView extends View {

    private int number = 1;
    private int lineNumber = 1;
    /**
     * The gap is in raw pixels, not dp, because it is added directly to the canvas coordinates.
     */
    private int interval = 10;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mBounds = new Rect();

    public GroupBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // An absent attribute keeps the initial value of 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupBoxView);
        if (typedArray != null) {
            number = typedArray.getInt(R.styleable.GroupBoxView_number, number);
            lineNumber = typedArray.getInt(R.styleable.GroupBoxView_lineNumber, lineNumber);
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(Color.GREEN);

        // The division is done on ints before conversion to float, so a width of 805px gives
        // squares of 100, not 100.625.
        float width = this.getWidth() / 8;
        // Squares never wrap to a second row, so any that run past the view's width fall outside
        // it.
        for (int i = 0; i < number; i++) {
            if (i == 0) {
                canvas.drawRect(0, 0, width, width, mPaint);
            }else {
                // Each square after the first is interval further right than the one before. At
                // 800px wide they sit at 0–100, 110–210 and 220–320.
                canvas.drawRect(i * (width + interval), 0, i * (width + interval) + width, width, mPaint);
            }
        }
    }
}
