/*
 * Draws four axes out from the centre and a filled polygon whose corner on each axis marks that
 * axis's value within its own min..max range. A touch down picks the axis nearest the finger.
 * Every event of the gesture then projects the finger onto that axis, rounds the result to a whole
 * value, stores it through setValue (which redraws) and reports it to the listener.
 */
package com.welretor.ecs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welretor.ecs.util.DensityUtil;

/**
 * Four axes (up, right, down, left), each with its own range; the values make a polygon, and
 * dragging along an axis moves its value.
 */
public class SeekSpiderWeb extends View {

    public interface OnValueChangeListener {
        void onValueChanged(int axis, int value);
    }

    /**
     * Unit direction of each axis index in screen coordinates, where y grows downward: 0 up, 1
     * right, 2 down, 3 left.
     */
    private static final int[] DX = {0, 1, 0, -1}, DY = {-1, 0, 1, 0};
    private final float[] min = new float[4], max = new float[4], values = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;
    private int dragging;

    public SeekSpiderWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtil.dip2px(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAxis(int axis, float min, float max) {
        this.min[axis] = min;
        this.max[axis] = max;
    }

    public void setValue(int axis, float value) {
        values[axis] = value;
        invalidate();
    }

    public float getValue(int axis) {
        return values[axis];
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - paint.getTextSize() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), t = paint.getTextSize();
        Path web = new Path();
        for (int k = 0; k < 4; k++) {
            // Fraction of the axis length, clamped to 0..1: with min 0, max 200 and value 50 it is
            // 0.25, so the corner sits a quarter of the way out.
            float f = Math.max(0, Math.min(1, (values[k] - min[k]) / (max[k] - min[k])));
            canvas.drawLine(cx, cy, cx + DX[k] * r, cy + DY[k] * r, paint);
            // The label sits one text size past the axis end, and adding t/3 lowers the baseline
            // so the text roughly centres on that point.
            canvas.drawText(String.valueOf(Math.round(values[k])), cx + DX[k] * (r + t), cy + DY[k] * (r + t) + t / 3, paint);
            if (k == 0) web.moveTo(cx, cy - r * f); else web.lineTo(cx + DX[k] * r * f, cy + DY[k] * r * f);
        }
        paint.setColor(Color.argb(96, 21, 101, 192));
        canvas.drawPath(web, paint);
        // Restores black so that the next onDraw's axes and labels are not drawn in the polygon
        // colour.
        paint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f, y = event.getY() - getHeight() / 2f;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The axis nearest to the touch is the one dragged.
            dragging = Math.abs(x) > Math.abs(y) ? (x > 0 ? 1 : 3) : (y < 0 ? 0 : 2);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The dot product with the axis direction gives the signed distance along that axis as a
        // share of the radius, clamped to 0..1. A touch 30 px left of centre on axis 3 with radius
        // 120 gives 0.25.
        float along = Math.max(0, Math.min(1, (x * DX[dragging] + y * DY[dragging]) / radius()));
        int value = Math.round(min[dragging] + along * (max[dragging] - min[dragging]));
        setValue(dragging, value);
        listener.onValueChanged(dragging, value);
        return true;
    }
}
