package com.welretor.ecs.projecttrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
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

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class ProjectTrackTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroys what a test opened, so no page stays subscribed to the event bus. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private static AppMenu.Menu menu(String name) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu m : group.getSubMenus()) {
                if (m.getName().equals(name)) {
                    return m;
                }
            }
        }
        return null;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** MainActivity opened from the menu entry of this name, as the side menu does. */
    private MainActivity main(String name, String guid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("menu", menu(name)).putExtra("position", -1).putExtra("guid", guid);
        return open(MainActivity.class, i);
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void progressShowsEachStepDoneOrNotWithItsDate() {
        MainActivity main = main("com.welretor.ecs.ui.home.projecttrack.ProjectProcessFragment", null);
        waitFor(() -> !text(main, R.id.project_process_tv_o).isEmpty());
        assertEquals("2024-03-02", text(main, R.id.project_process_tv_a));
        assertEquals("2024-04-01", text(main, R.id.project_process_tv_h));
        assertEquals("未完成", text(main, R.id.project_process_tv_m));
        ImageView done = main.findViewById(R.id.project_process_iv_g);
        ImageView undone = main.findViewById(R.id.project_process_iv_o);
        assertEquals(R.drawable.selected, shadowOf(done.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.unselected, shadowOf(undone.getDrawable()).getCreatedFromResId());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void stepOpensItsScreenThroughTheMenuEntryOfThatName() {
        AppMenu.Menu added = menu("BidDetailActivity") == null
                ? new AppMenu.Menu("BidDetailActivity", R.drawable.icon, "投标详情", false, true, null, EscCollectionActivity.class, null)
                : null;
        if (added != null) {
            Constants.MENUS.get(1).getSubMenus().add(added);
        }
        try {
            MainActivity main = main("com.welretor.ecs.ui.home.projecttrack.ProjectProcessFragment", null);
            click(main.findViewById(R.id.project_process_row_g));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("BidDetailActivity", ((AppMenu.Menu) next.getSerializableExtra("menu")).getName());
            assertEquals(-1, next.getIntExtra("position", 0));
        } finally {
            Constants.MENUS.get(1).getSubMenus().remove(added);
        }
    }

    private void agreeDelivery(MainActivity main) {
        click(main.findViewById(R.id.project_process_row_l));
        waitFor(() -> main.getFragmentManager().findFragmentByTag("submit_before") != null);
        View dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("submit_before")).getView();
        click(dialog.findViewById(R.id.condition1));
        click(dialog.findViewById(R.id.condition2));
        click(dialog.findViewById(R.id.condition3));
        click(dialog.findViewById(R.id.confirm_tv));
    }

    @Test
    public void schedulingAgreesTheDeliveryOnceAndMarksTheStep() {
        MainActivity main = main("com.welretor.ecs.ui.home.projecttrack.ProjectProcessFragment", null);
        waitFor(() -> !text(main, R.id.project_process_tv_l).isEmpty());
        agreeDelivery(main);
        waitFor(() -> text(main, R.id.project_process_tv_l).equals(LocalDate.now().toString()));
        ImageView mark = main.findViewById(R.id.project_process_iv_l);
        assertEquals(R.drawable.selected, shadowOf(mark.getDrawable()).getCreatedFromResId());

        agreeDelivery(main);
        toast("已同意交付，不能重复提交");
    }

    @Test
    public void deliveryWaitsForTheContractToTakeEffect() {
        MainActivity main = main("com.welretor.ecs.ui.home.projecttrack.ProjectProcessFragment", "proj-1");
        waitFor(() -> !text(main, R.id.project_process_tv_l).isEmpty());
        agreeDelivery(main);
        toast("合同未生效，不能排产");
        assertEquals("未完成", text(main, R.id.project_process_tv_l));
    }

    @Test
    public void floorsFromStartToEndWithTheirHeights() {
        MainActivity main = main("com.welretor.ecs.ui.home.engineering.FloorStationFragment", null);
        EditText start = main.findViewById(R.id.start_floor_et);
        EditText end = main.findViewById(R.id.end_floor_et);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        end.setText("3");
        ((EditText) main.findViewById(R.id.floor_height_et)).setText("3.5");
        start.requestFocus();
        start.setText("-1");
        end.requestFocus();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("1", text(row(list, 1), android.R.id.text1));
        assertEquals("高度 10.50 米", text(row(list, 3), android.R.id.text2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.other_layout).getVisibility());

        start.requestFocus();
        start.setText("5");
        end.requestFocus();
        toast("起始楼层不能高于终止楼层");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static void fill(View root, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            ((EditText) root.findViewWithTag(pairs[i])).setText(pairs[i + 1]);
        }
    }

    @Test
    public void escalatorPriceIsComputedAndTheSchemeSaved() {
        MainActivity main = main(EscParametersFragment.class.getName(), null);
        View basic = main.findViewById(R.id.basic_params_layout);
        click(main.findViewById(R.id.basic_area_layout));
        assertEquals(View.GONE, basic.getVisibility());
        click(main.findViewById(R.id.basic_area_layout));
        assertEquals(View.VISIBLE, basic.getVisibility());
        click(main.findViewById(R.id.well_area_layout));
        assertEquals(View.GONE, main.findViewById(R.id.well_params_layout).getVisibility());

        click(main.findViewById(R.id.calculate_tv));
        assertEquals("请填写全部参数", ShadowToast.getTextOfLatestToast());

        View root = main.findViewById(R.id.content_fl);
        fill(root, "StepWidth", "800", "Angle", "35", "Rise", "4.5", "Quantity", "2", "Span", "9000", "PitDepth", "1100");
        click(main.findViewById(R.id.calculate_tv));
        toast("水平跨距不足，至少 11427 毫米");

        fill(root, "Span", "12000");
        click(main.findViewById(R.id.calculate_tv));
        toast("已保存到扶梯收藏");
        assertEquals("¥368,500.00", text(main, R.id.price_tv));
    }

    @Test
    public void collectionSortsReloadsDeletesAndOpensANewScheme() {
        MainActivity main = main("EscCollectionActivity", null);
        EscCollectionActivity esc = open(EscCollectionActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = esc.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        assertTrue(text(row(list, 0), R.id.time_tv).compareTo(text(row(list, 1), R.id.time_tv)) > 0);

        click(esc.findViewById(R.id.price_tv));
        waitFor(() -> text(esc, R.id.price_tv).equals("价格↑"));
        waitFor(() -> price(list, 0) < price(list, 1));
        click(esc.findViewById(R.id.price_tv));
        waitFor(() -> price(list, 0) > price(list, 1));

        // Pull down: a scheme saved meanwhile shows.
        int count = list.getAdapter().getItemCount();
        Map<String, String> p = new HashMap<>();
        String[] v = {"StepWidth", "600", "Angle", "30", "Rise", "3", "Quantity", "1", "Span", "11000", "PitDepth", "1000"};
        for (int i = 0; i < v.length; i += 2) {
            p.put(v[i], v[i + 1]);
        }
        HttpFactory.getApiService().calculateEscPrice(p).blockingFirst();
        ((BGARefreshLayout) esc.findViewById(R.id.refresh_layout)).beginRefreshing();
        waitFor(() -> list.getAdapter().getItemCount() == count + 1);

        RecyclerView tools = esc.findViewById(R.id.btn_tool_rv);
        click(row(tools, 1));
        assertEquals("请选择要删除的方案", ShadowToast.getTextOfLatestToast());
        click(row(list, 0));
        click(row(tools, 1));
        waitFor(() -> list.getAdapter().getItemCount() == count);

        click(esc.findViewById(R.id.new_btn));
        Intent next = shadowOf(esc).getNextStartedActivity();
        MainActivity page = open(MainActivity.class, next);
        assertTrue(page.getFragmentManager().findFragmentById(R.id.content_fl) instanceof EscParametersFragment);
        assertTrue(next.getIntExtra("position", -1) >= 0);
    }

    private static double price(RecyclerView list, int position) {
        return Double.parseDouble(text(row(list, position), R.id.money_tv).replaceAll("[¥,]", ""));
    }
}
