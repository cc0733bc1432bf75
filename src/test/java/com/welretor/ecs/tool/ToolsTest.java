/*
 * Exercises the tool screens: flow analysis entry and calculation, the explanation dialogs, and
 * the pay node table drawn in TestActivity. open() finds the screen's entry in the fourth menu
 * group, lets MainActivity start it and sets up that screen. calculate types the four inputs in a
 * fixed order, then presses calculate. The table test renders the view to a bitmap, finds images
 * by pixel colour and taps them.
 */
package com.welretor.ecs.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

/**
 * Native graphics make draw() produce real pixels, which images() needs in order to find colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest extends AppTest {

    /** Opens the tools menu's entry of the screen. */
    private static <A extends Activity> A open(Class<A> screen) {
        AppMenu.Menu entry = null;
        // The loop keeps the last entry whose intent class is the screen. With none, entry stays
        // null. Unlike the other tests, no position extra is put.
        for (AppMenu.Menu menu : Constants.MENUS.get(3).getSubMenus()) {
            entry = menu.getIntentClass() == screen ? menu : entry;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("menu", entry);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Option 0 of the newest popup is picked right after the click, with no wait for the popup to
     * appear.
     */
    private static void pick(Activity activity, int id) {
        click(activity.findViewById(id));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
    }

    /** Types population, floors, travel height and stops, then calculates. */
    private static void calculate(Activity activity, String... values) {
        // Values are read in this id order: population, floors, travel height, stops. Fewer than
        // four values throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.population_tv, R.id.qty_number_of_floors_tv, R.id.dim_travel_height_h_tv, R.id.nstop_tv};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
        click(activity.findViewById(R.id.calculation_btn));
    }

    @Test
    public void newFlowAnalysisCalculatesAndItsExplanationsShowAndClose() {
        NewFlowAnalysisActivity activity = open(NewFlowAnalysisActivity.class);
        // A calculation with empty inputs still labels the third parameter.
        click(activity.findViewById(R.id.calculation_btn));
        assertEquals("额定台数", text(activity, R.id.param3_tv));
        int[] views = {R.id.detail_iv, R.id.target1_layout};
        int[] texts = {R.string.flow_param_explain, R.string.flow_result_explain};
        String[] tags = {"flow_param", "result_explain"};
        // Each icon opens a dialog with its own tag, and the dialog shows the matching string
        // resource. close_tv removes the fragment.
        for (int i = 0; i < tags.length; i++) {
            click(activity.findViewById(views[i]));
            DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tags[i]);
            assertEquals(activity.getString(texts[i]), ((TextView) dialog.getDialog().findViewById(R.id.content_tv)).getText().toString());
            click(dialog.getDialog().findViewById(R.id.close_tv));
            assertNull(activity.getFragmentManager().findFragmentByTag(tags[i]));
        }
    }

    @Test
    public void flowCalculationPicksTheLiftsForTheUseAndPhaseOrSaysWhatIsWrong() {
        FlowAnalysisEditActivity activity = open(FlowAnalysisEditActivity.class);
        calculate(activity, "1000", "16", "45", "16");
        // Without country, use and traffic phase, the calculation is refused with the missing
        // input toast.
        assertEquals(activity.getString(R.string.flow_input_missing), ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.country_tv);
        pick(activity, R.id.use_tv);
        pick(activity, R.id.traffic_phase_tv);
        // With 17 stops on 16 floors, a second toast is shown, which brings the count to 2.
        calculate(activity, "1000", "16", "45", "17");
        assertEquals(2, ShadowToast.shownToastCount());
        calculate(activity, "1000", "16", "45", "16");
        // Office up-peak: 12% in 5 minutes, at most 30 s apart.
        assertEquals("额定载重 1250kg（16人），额定速度 2.00m/s，5台", text(activity, R.id.print1_tv));
        // With 5 lifts, 147.2 s / 5 = 29.44, shown as 29.4 s, which is under 30.
        assertEquals("往返时间 147.2s，平均间隔 29.4s（要求不大于30s）", text(activity, R.id.print2_tv));
        // 130 of 1000 people is 13.0%, which is above 12.0%.
        assertEquals("5分钟运载能力 130人，占总人数 13.0%（要求不小于12.0%）", text(activity, R.id.print3_tv));
        calculate(activity, "20000", "16", "45", "16");
        // For 20000 people, no lift group meets the rules, so a toast replaces the results.
        assertEquals(activity.getString(R.string.flow_no_group), ShadowToast.getTextOfLatestToast());
    }

    /** A point in each image of the colour that the table draws, top first. */
    private static List<float[]> images(View table, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888);
        table.draw(new Canvas(bitmap));
        int w = bitmap.getWidth();
        int[] pixels = new int[w * bitmap.getHeight()];
        // The pixels are in row-major order, so index i lies at column i % w and row i / w. Images
        // are found top first.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, bitmap.getHeight());
        List<float[]> found = new ArrayList<>();
        for (int i = 0; i < pixels.length; i++) {
            // The first pixel of an image's top row, unless the row above has the colour there too.
            if (pixels[i] == colour && (i < w || pixels[i - w] != colour) && (i % w == 0 || pixels[i - 1] != colour)) {
                // The point is moved 2 pixels right and down, which puts it inside the image
                // rather than on its corner.
                found.add(new float[]{i % w + 2, i / w + 2});
            }
        }
        return found;
    }

    private static void tap(View table, float[] at) {
        // A tap is sent as an ACTION_DOWN followed by an ACTION_UP at the same point.
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
    }

    @Test
    public void payNodeChecksFollowTheirCellAndTheHeader() {
        // Opaque ARGB colours that an image draws with when unchecked and when checked.
        int unchecked = 0xFFFFCC80;
        int checked = 0xFF1565C0;
        View table = open(TestActivity.class).findViewById(R.id.table);
        List<float[]> images = images(table, unchecked);
        assertEquals(2, images.size());
        // A tap near the right edge, level with the top image, changes neither image.
        tap(table, new float[]{table.getWidth() - 5, images.get(0)[1]});
        assertEquals(2, images(table, unchecked).size());
        // Tapping the top image draws both images checked. Tapping the lower one then returns both
        // to unchecked, and tapping it again checks both.
        tap(table, images.get(0));
        assertEquals(2, images(table, checked).size());
        tap(table, images.get(1));
        assertEquals(2, images(table, unchecked).size());
        tap(table, images.get(1));
        assertEquals(2, images(table, checked).size());
    }
}
