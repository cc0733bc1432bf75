package com.welretor.ecs.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.TestActivity;
import com.welretor.ecs.ui.tool.flowanalysis.FlowAnalysisEditActivity;
import com.welretor.ecs.ui.tool.flowanalysis.NewFlowAnalysisActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest extends AppTest {

    private static final int UNCHECKED = 0xFFFFCC80;
    private static final int CHECKED = 0xFF1565C0;

    /** Opens the tools group's entry of the screen from MainActivity, as the side menu does. */
    private static <A extends Activity> A open(Class<A> screen) {
        AppMenu.Menu entry = null;
        for (AppMenu.Menu menu : Constants.MENUS.get(3).getSubMenus()) {
            if (menu.getIntentClass() == screen) {
                entry = menu;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("menu", entry).putExtra("position", -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pick(Activity activity, int id, int position) {
        click(activity, id);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
    }

    private static void type(Activity activity, String... values) {
        int[] ids = {R.id.population_tv, R.id.qty_number_of_floors_tv, R.id.dim_travel_height_h_tv, R.id.nstop_tv};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static void calculateSays(Activity activity, int message) {
        click(activity, R.id.calculation_btn);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newFlowAnalysisCalculatesAndItsExplanationsShowAndClose() {
        NewFlowAnalysisActivity activity = open(NewFlowAnalysisActivity.class);
        click(activity, R.id.calculation_btn);
        assertEquals("重新计算", text(activity, R.id.calculation_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.environment_param_tv).getVisibility());
        assertEquals("额定台数", text(activity, R.id.param3_tv));

        int[][] dialogs = {{R.id.detail_iv, R.string.flow_param_explain}, {R.id.target1_layout, R.string.flow_result_explain}};
        String[] tags = {"flow_param", "result_explain"};
        for (int i = 0; i < tags.length; i++) {
            click(activity, dialogs[i][0]);
            DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tags[i]);
            TextView content = dialog.getDialog().findViewById(R.id.content_tv);
            assertEquals(activity.getString(dialogs[i][1]), content.getText().toString());
            dialog.getDialog().findViewById(R.id.close_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getFragmentManager().findFragmentByTag(tags[i]));
        }
    }

    @Test
    public void flowCalculationPicksTheLiftsForTheUseAndPhase() {
        FlowAnalysisEditActivity activity = open(FlowAnalysisEditActivity.class);
        pick(activity, R.id.country_tv, 0);
        pick(activity, R.id.use_tv, 0);
        pick(activity, R.id.traffic_phase_tv, 0);
        assertEquals("办公楼", text(activity, R.id.use_tv));
        assertEquals("上行高峰", text(activity, R.id.traffic_phase_tv));
        type(activity, "1000", "16", "45", "16");
        click(activity, R.id.calculation_btn);
        // Office up-peak: 12% in 5 minutes, at most 30 s apart; 4 lifts of 1600 kg fall short.
        assertEquals("额定载重 1250kg（16人），额定速度 2.00m/s，5台", text(activity, R.id.print1_tv));
        assertEquals("往返时间 146.9s，平均间隔 29.4s（要求不大于30s）", text(activity, R.id.print2_tv));
        assertEquals("5分钟运载能力 131人，占总人数 13.1%（要求不小于12.0%）", text(activity, R.id.print3_tv));
    }

    @Test
    public void flowCalculationSaysWhatIsMissingOrWrong() {
        FlowAnalysisEditActivity activity = open(FlowAnalysisEditActivity.class);
        type(activity, "1000", "16", "45", "16");
        calculateSays(activity, R.string.flow_pick_missing);
        pick(activity, R.id.use_tv, 1);
        pick(activity, R.id.traffic_phase_tv, 2);
        type(activity, "1000", "", "45", "16");
        calculateSays(activity, R.string.flow_input_missing);
        type(activity, "1000", "16", "45", "17");
        calculateSays(activity, R.string.flow_stops_wrong);
        type(activity, "20000", "16", "45", "16");
        calculateSays(activity, R.string.flow_no_group);
        assertEquals("", text(activity, R.id.print1_tv));
    }

    /** Centres of the images of the given colour that the table draws, top first. */
    private static List<float[]> images(View table, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888);
        table.draw(new Canvas(bitmap));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        List<float[]> found = new ArrayList<>();
        int top = -1;
        int left = 0;
        for (int y = 0; y <= h; y++) {
            int x = 0;
            while (y < h && x < w && pixels[y * w + x] != colour) {
                x++;
            }
            boolean hit = y < h && x < w;
            if (hit && top < 0) {
                top = y;
                left = x;
            } else if (!hit && top >= 0) {
                found.add(new float[]{left + 2, (top + y) / 2f});
                top = -1;
            }
        }
        return found;
    }

    private static void tap(View table, float x, float y) {
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void payNodeChecksFollowTheirCellAndTheHeader() {
        View table = open(TestActivity.class).findViewById(R.id.table);
        List<float[]> unchecked = images(table, UNCHECKED);
        assertEquals(2, unchecked.size());
        assertEquals(0, images(table, CHECKED).size());
        float[] header = unchecked.get(0);
        float[] cell = unchecked.get(1);

        tap(table, table.getWidth() - 5, header[1]);
        assertEquals(2, images(table, UNCHECKED).size());

        tap(table, header[0], header[1]);
        assertEquals(2, images(table, CHECKED).size());

        tap(table, cell[0], cell[1]);
        assertEquals(2, images(table, UNCHECKED).size());

        tap(table, cell[0], cell[1]);
        assertEquals(2, images(table, CHECKED).size());
    }
}
