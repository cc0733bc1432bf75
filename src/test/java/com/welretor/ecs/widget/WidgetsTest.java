/*
 * Builds the custom widgets straight on the application context, with no activity, and checks
 * their children, colours, drawing and text. The tab test reads tabs at even child indexes because
 * three titles give five children. The box test lays the view out at 800 by 400 and draws it onto
 * a Canvas subclass that records the left and right of every float drawRect call. Rects drawn
 * through other overloads are not recorded.
 */
package com.welretor.ecs.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

public class WidgetsTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private int picked = -1;

    @Test
    public void tabsColourTheSelectedOneAndReportClicks() {
        ColourfulTabLayout tabs = new ColourfulTabLayout(context);
        tabs.setTitles(new String[]{"方案", "跟踪", "扶梯"}, 1, position -> picked = position);
        // Three titles give five children, so the tabs sit at indexes 0, 2 and 4.
        assertEquals(5, tabs.getChildCount());
        TextView second = (TextView) tabs.getChildAt(2);
        TextView third = (TextView) tabs.getChildAt(4);
        // Index 1 was passed as the initial selection, so the second tab starts in yellow.
        assertEquals(context.getResources().getColor(R.color.yellow), second.getCurrentTextColor());

        click(third);
        assertEquals(2, picked);
        // After the click, the third tab takes grass_green and the second returns to
        // default_text_color, so only one tab is coloured at a time.
        assertEquals(context.getResources().getColor(R.color.grass_green), third.getCurrentTextColor());
        assertEquals(context.getResources().getColor(R.color.default_text_color), second.getCurrentTextColor());
    }

    @Test
    public void groupBoxDrawsItsNumberOfSquaresApart() {
        GroupBoxView view = new GroupBoxView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.number, "3").addAttribute(R.attr.lineNumber, "1").build());
        view.layout(0, 0, 800, 400);
        final List<float[]> rects = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                rects.add(new float[]{left, right});
            }
        });
        // Number 3 gives three squares. The lefts 110 and 220 and the right 320 mean 100-wide
        // squares with gaps of 10, the third spanning 220 to 320.
        assertEquals(3, rects.size());
        assertEquals(110f, rects.get(1)[0], 0);
        assertEquals(220f, rects.get(2)[0], 0);
        assertEquals(320f, rects.get(2)[1], 0);
    }

    @Test
    public void refreshHeaderShowsThePullDownText() {
        BGANormalRefreshViewHolder header = BGARefreshHeaderUtil.getNormalHeader(context, true);
        TextView status = (TextView) header.getRefreshHeaderView()
                .findViewById(cn.bingoogolapple.refreshlayout.R.id.tv_normal_refresh_header_status);
        assertEquals("下拉刷新", status.getText().toString());
    }
}
