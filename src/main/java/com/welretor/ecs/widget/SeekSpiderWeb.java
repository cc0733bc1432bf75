package com.welretor.ecs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welretor.ecs.R;
import com.welretor.ecs.util.DensityUtil;

/**
 * Four axes (up, right, down, left), each with its own range; the values make a polygon, and
 * dragging along an axis moves its value.
 */
public class SeekSpiderWeb extends View {

    public interface OnValueChangeListener {
        void onValueChanged(int axis, int value);
    }

    private static final int AXES = 4;
    private final String[] titles = new String[AXES];
    private final float[] min = new float[AXES];
    private final float[] max = new float[AXES];
    private final float[] values = new float[AXES];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;
    private int dragging = -1;

    public SeekSpiderWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtil.dip2px(context, 12));
    }

    public void setAxis(int axis, String title, float min, float max) {
        titles[axis] = title;
        this.min[axis] = min;
        this.max[axis] = max;
        invalidate();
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

    private float fraction(int axis) {
        return Math.max(0, Math.min(1, (values[axis] - min[axis]) / (max[axis] - min[axis])));
    }

    private static float dx(int axis) {
        return axis == 1 ? 1 : axis == 3 ? -1 : 0;
    }

    private static float dy(int axis) {
        return axis == 0 ? -1 : axis == 2 ? 1 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.line));
        Path web = new Path();
        for (int k = 0; k < AXES; k++) {
            canvas.drawLine(cx, cy, cx + dx(k) * r, cy + dy(k) * r, paint);
            float x = cx + dx(k) * r * fraction(k), y = cy + dy(k) * r * fraction(k);
            if (k == 0) web.moveTo(x, y); else web.lineTo(x, y);
        }
        web.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(96, 21, 101, 192));
        canvas.drawPath(web, paint);
        paint.setColor(getResources().getColor(R.color.default_text_black_color));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int k = 0; k < AXES; k++) {
            float x = cx + dx(k) * (r + paint.getTextSize()), y = cy + dy(k) * (r + paint.getTextSize());
            canvas.drawText(titles[k] + " " + Math.round(values[k]), x, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f, y = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x) > Math.abs(y) ? (x > 0 ? 1 : 3) : (y < 0 ? 0 : 2);
                getParent().requestDisallowInterceptTouchEvent(true);
                // and moves it at once, as a move does
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    float along = Math.max(0, Math.min(1, (x * dx(dragging) + y * dy(dragging)) / radius()));
                    int value = Math.round(min[dragging] + along * (max[dragging] - min[dragging]));
                    setValue(dragging, value);
                    listener.onValueChanged(dragging, value);
                }
                return true;
            default:
                dragging = -1;
                return true;
        }
    }
}
