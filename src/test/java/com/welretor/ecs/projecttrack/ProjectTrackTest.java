/*
 * Drives the project tracking, floor station and escalator screens end to end through Robolectric,
 * each opened the way the side menu opens it. Every test starts at main(), which finds a
 * Constants.MENUS entry by name suffix and sets up MainActivity on it. The row, text and mark
 * helpers read views back for assertions. Asynchronous results are awaited with AppTest's waitFor
 * before any assertion reads them. The collection test also calls the API service directly, so
 * that a reload has a newly saved scheme to show.
 */
package com.welretor.ecs.projecttrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.ui.home.escscheme.EscCollectionActivity;
import com.welretor.ecs.ui.home.escscheme.EscParametersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class ProjectTrackTest extends AppTest {

    /** MainActivity opened from the menu entry whose name ends so, as the side menu does. */
    private static ActivityController<MainActivity> main(String name) {
        // Searches every group's submenus in Constants.MENUS order and takes the first whose name
        // ends with the suffix. When no entry matches, get() throws NoSuchElementException, which
        // fails the test before any activity is built.
        AppMenu.Menu menu = Constants.MENUS.stream().flatMap(g -> g.getSubMenus().stream())
                .filter(m -> m.getName().endsWith(name)).findFirst().get();
        // The intent carries the menu object and a position of -1. setup() runs the activity
        // through create, start and resume, so its fragment is already attached when the helper
        // returns.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("menu", menu).putExtra("position", -1)).setup();
    }

    private static View row(RecyclerView rv, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. Forcing an
        // exact 1080×1920 pass makes the rows exist. A position that falls outside that area still
        // has no holder, and itemView then throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids inside the fragment and the toolbar are both found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static int mark(Activity a, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was inflated from.
        // Comparing ids avoids comparing Drawable instances, which differ on every inflation.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void progressShowsTheStepsOpensTheirScreensAndAgreesTheDelivery() {
        ActivityController<MainActivity> c = main("ProjectProcessFragment");
        MainActivity main = c.get();
        // A non-empty last step field is the sign that the progress data has loaded. The
        // assertions below read it only after this.
        waitFor(() -> !text(main, R.id.project_process_tv_o).isEmpty());
        assertEquals("2024-03-02", text(main, R.id.project_process_tv_a));
        assertEquals("未完成", text(main, R.id.project_process_tv_l));
        // At load, step g is marked done and step o is not.
        assertEquals(R.drawable.selected, mark(main, R.id.project_process_iv_g));
        assertEquals(R.drawable.unselected, mark(main, R.id.project_process_iv_o));

        click(main.findViewById(R.id.project_process_row_g));
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next one or null.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("BidDetailActivity", ((AppMenu.Menu) next.getSerializableExtra("menu")).getName());

        click(main.findViewById(R.id.project_process_row_l));
        // The confirmation dialog is found by its "submit_before" tag. All three condition boxes
        // are ticked before confirm_tv is clicked.
        View dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("submit_before")).getView();
        click(dialog.findViewById(R.id.condition1));
        click(dialog.findViewById(R.id.condition2));
        click(dialog.findViewById(R.id.condition3));
        click(dialog.findViewById(R.id.confirm_tv));
        // After the confirmation, step l shows today's date in ISO form (for example 2024-03-02).
        // The same waitFor therefore passes on any day the test runs.
        waitFor(() -> text(main, R.id.project_process_tv_l).equals(LocalDate.now().toString()));
        assertEquals(R.drawable.selected, mark(main, R.id.project_process_iv_l));
        // Only this test tears its controller down, pausing, stopping and destroying the activity
        // in that order.
        c.pause().stop().destroy();
    }

    @Test
    public void floorsFromStartToEndWithTheirHeights() {
        MainActivity main = main("FloorStationFragment").get();
        EditText start = main.findViewById(R.id.start_floor_et);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        ((EditText) main.findViewById(R.id.end_floor_et)).setText("3");
        ((EditText) main.findViewById(R.id.floor_height_et)).setText("3.5");
        // The start field gets focus before its text is set, and the focus then moves to the end
        // field. The list is rebuilt only after that sequence. The expected count of 4 shows the
        // floors run -1, 1, 2, 3, with no floor 0.
        start.requestFocus();
        start.setText("-1");
        main.findViewById(R.id.end_floor_et).requestFocus();
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1 is the first floor above ground, so it reads "1" rather than "0".
        assertEquals("1", text(row(list, 1), android.R.id.text1));
        // Row 3 is floor 3, and its expected 10.50 is three storeys of 3.5.
        assertEquals("高度 10.50 米", text(row(list, 3), android.R.id.text2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.other_layout).getVisibility());
    }

    @Test
    public void escalatorPriceIsComputedAndTheSchemeSaved() {
        MainActivity main = main("EscParametersFragment").get();
        // Each click on a section header toggles the visibility of its parameters panel. Two
        // clicks on basic_area_layout return the panel to VISIBLE.
        click(main.findViewById(R.id.basic_area_layout));
        assertEquals(View.GONE, main.findViewById(R.id.basic_params_layout).getVisibility());
        click(main.findViewById(R.id.basic_area_layout));
        assertEquals(View.VISIBLE, main.findViewById(R.id.basic_params_layout).getVisibility());
        click(main.findViewById(R.id.well_area_layout));
        assertEquals(View.GONE, main.findViewById(R.id.well_params_layout).getVisibility());

        click(main.findViewById(R.id.calculate_tv));
        // With every field empty, calculate_tv is refused with a toast, before any request is
        // made.
        assertEquals("请填写全部参数", ShadowToast.getTextOfLatestToast());

        // Tag and value pairs. Each tag finds its EditText inside content_fl with findViewWithTag,
        // so the loop steps by two.
        String[] values = {"StepWidth", "700", "Angle", "35", "Rise", "4.5", "Quantity", "2", "Span", "12000", "PitDepth", "1100"};
        for (int i = 0; i < values.length; i += 2) {
            ((EditText) main.findViewById(R.id.content_fl).findViewWithTag(values[i])).setText(values[i + 1]);
        }
        click(main.findViewById(R.id.calculate_tv));
        // A step width of 700 at 35° has no price, so the server's answer is a toast. Changing
        // only StepWidth to 800 below yields a price, saves the scheme and fills price_tv.
        waitFor(() -> "没有该梯级宽度和倾斜角度的价格".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) main.findViewById(R.id.content_fl).findViewWithTag("StepWidth")).setText("800");
        click(main.findViewById(R.id.calculate_tv));
        waitFor(() -> "已保存到扶梯收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("¥368,500.00", text(main, R.id.price_tv));
    }

    @Test
    public void collectionSortsReloadsAndOpensANewScheme() {
        MainActivity main = main("EscCollectionActivity").get();
        // Choosing the collection menu entry makes MainActivity start EscCollectionActivity. The
        // test builds that activity from the intent MainActivity queued.
        EscCollectionActivity esc = Robolectric.buildActivity(EscCollectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = esc.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // At first the list is newest first. The time strings are compared lexically, which
        // matches time order only while the rows share one timestamp format.
        assertTrue(text(row(list, 0), R.id.time_tv).compareTo(text(row(list, 1), R.id.time_tv)) > 0);

        click(esc.findViewById(R.id.price_tv));
        // The first tap on the price header sorts ascending and changes its label. The second
        // sorts descending, which is checked between the first and last rows.
        waitFor(() -> text(esc, R.id.price_tv).equals("价格↑") && price(list, 0) < price(list, 1));
        click(esc.findViewById(R.id.price_tv));
        waitFor(() -> price(list, 0) > price(list, list.getAdapter().getItemCount() - 1));

        // The tool row's action and a pull down each show a scheme saved meanwhile.
        Map<String, String> p = Map.of("StepWidth", "800", "Angle", "30", "Rise", "3", "Quantity", "1", "Span", "1", "PitDepth", "1");
        // The count is captured before any save, so each reload below must add exactly one row.
        int count = list.getAdapter().getItemCount();
        // blockingFirst waits for the API call to finish, so the new scheme exists on the server
        // before the list reloads.
        HttpFactory.getApiService().calculateEscPrice(p).blockingFirst();
        // Row 0 of the tool row list is clicked, and the list grows by one row.
        click(row(esc.findViewById(R.id.btn_tool_rv), 0));
        waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        HttpFactory.getApiService().calculateEscPrice(p).blockingFirst();
        ((BGARefreshLayout) esc.findViewById(R.id.refresh_layout)).beginRefreshing();
        waitFor(() -> list.getAdapter().getItemCount() == count + 2);

        click(esc.findViewById(R.id.new_btn));
        // new_btn makes EscCollectionActivity start MainActivity. Once that is set up, content_fl
        // holds EscParametersFragment.
        MainActivity page = Robolectric.buildActivity(MainActivity.class, shadowOf(esc).getNextStartedActivity()).setup().get();
        assertTrue(page.getFragmentManager().findFragmentById(R.id.content_fl) instanceof EscParametersFragment);
    }

    private static double price(RecyclerView list, int position) {
        // Removes the currency sign and the thousands separators before parsing. For example,
        // "¥368,500.00" parses to 368500.0.
        return Double.parseDouble(text(row(list, position), R.id.money_tv).replaceAll("[¥,]", ""));
    }
}
