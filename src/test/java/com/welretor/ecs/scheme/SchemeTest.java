package com.welretor.ecs.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.home.quote.ProductEditActivity;
import com.welretor.ecs.widget.SeekSpiderWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SchemeTest extends AppTest {

    private Activity activity;

    /** Opens MainActivity on the side menu's entry, and the entry's screen when it has one. */
    private void open(String name) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().endsWith(name)) {
                    activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                            .putExtra("menu", menu).putExtra("position", group == Constants.MENUS.get(0) ? 0 : -1)).setup().get();
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    if (next != null) {
                        activity = Robolectric.buildActivity(menu.getIntentClass().asSubclass(Activity.class), next).setup().get();
                    }
                    idle();
                    return;
                }
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <V extends View> V view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private void pick(int id, int position) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(id);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, position, position);
    }

    /** Picks 有机房, 乘客电梯, 450kg, 1.0m/s, 标准: 1100 × 1400 mm and 6 layers are standard for them. */
    private void pickAll() {
        pick(R.id.room_tv, 0);
        pick(R.id.category_tv, 1);
        pick(R.id.load_tv, 1);
        pick(R.id.speed_tv, 1);
        pick(R.id.decoration_config_tv, 0);
    }

    private View dialog(String tag) {
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        idle();
        return activity.getFragmentManager().findFragmentByTag(tag).getView();
    }

    private static TextView row(View list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((ViewGroup) list).getChildAt(position).findViewById(R.id.item_content_tv);
    }

    private int count(int id) {
        return ((RecyclerView) view(id)).getAdapter().getItemCount();
    }

    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sizeEditsSeekBarsAndSpiderWebFollowEachOther() {
        open("NewSchemeFragment");
        SeekBar widthBar = view(R.id.width_sb);
        SeekSpiderWeb web = view(R.id.spw);
        ((EditText) view(R.id.width_et)).setText("1500");
        assertEquals(1500, widthBar.getProgress());
        assertEquals(1500, web.getValue(0), 0);
        // The width axis points up from the centre, to its maximum; the layer axis points down.
        web.layout(0, 0, 400, 400);
        touch(web, 200, 0);
        assertEquals("2000", text(R.id.width_et));
        assertEquals(2000, widthBar.getProgress());
        touch(web, 200, 201);
        assertEquals("2", text(R.id.layer_et));
    }

    @Test
    public void confirmWithAMissingPickSaysSoAndSendsNothing() {
        open("NewSchemeFragment");
        pick(R.id.room_tv, 0);
        click(R.id.confirm_btn);
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getFragmentManager().findFragmentByTag("check_tips"));
    }

    @Test
    public void nonStandardChoiceShowsTheServersTipsAndTheNote() {
        open("NewSchemeFragment");
        pickAll();
        ((EditText) view(R.id.width_et)).setText("1500");
        ((EditText) view(R.id.price_et)).setText("10");
        click(R.id.confirm_btn);
        View tips = dialog("check_tips");
        View list = tips.findViewById(R.id.content_rv);
        assertEquals("1.轿厢宽度 1500 mm 超出 450kg 的标准范围 1000–1100 mm", row(list, 0).getText().toString());
        assertEquals("2.预计总价 131200 元，超出预算 10 万元", row(list, 1).getText().toString());
        TextView note = tips.findViewById(R.id.non_standard_tv);
        note.performClick();
        assertEquals(activity.getString(R.string.non_standard_note), note.getText().toString());
        tips.findViewById(R.id.close_tv).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("check_tips"));
    }

    @Test
    public void standardChoiceShowsThePriceItemsFromTheTables() {
        open("NewSchemeFragment");
        pickAll();
        assertEquals("450kg", text(R.id.load_tv));
        assertEquals("450", view(R.id.load_tv).getTag());
        click(R.id.confirm_btn);
        View list = dialog("show_price").findViewById(R.id.content_rv);
        // 96000 base, 0 room, 6000 load, 8000 speed, 0 decoration, (6 - 2) × 3800 layers, the total.
        assertEquals("15,200.00", row(list, 5).getText().toString());
        assertEquals("125,200.00", row(list, 6).getText().toString());
    }

    @Test
    public void agentQuotesAdjustsAndKeepsAFavourite() {
        open("QuickSchemeQuoteActivity");
        assertEquals(View.GONE, view(R.id.detail_params_layout).getVisibility());
        click(R.id.open_detail_params_layout);
        assertEquals(View.VISIBLE, view(R.id.detail_params_layout).getVisibility());
        click(R.id.open_detail_params_layout);
        pickAll();
        click(R.id.confirm_btn);
        View price = dialog("show_price_agent");
        assertEquals("125,200.00", row(price.findViewById(R.id.content_rv), 6).getText().toString());
        price.findViewById(R.id.favorite_tv).performClick();
        waitFor(() -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast()));
        price.findViewById(R.id.adjustment_btn).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("show_price_agent"));
        assertEquals(View.VISIBLE, view(R.id.detail_params_layout).getVisibility());

        // The favourite is the newest saved scheme, with its price.
        open("SchemeDetailAgentActivity");
        waitFor(() -> count(R.id.content_rv) == 9);
        assertEquals("450kg", row(view(R.id.content_rv), 2).getText().toString());
        assertEquals("125200", row(view(R.id.content_rv), 8).getText().toString());
    }

    @Test
    public void savedSchemeShowsItsPriceWithoutAdjustmentAndKeepsAFavourite() {
        open("SchemeDetailAgentActivity");
        waitFor(() -> count(R.id.content_rv) > 0);
        click(R.id.price_btn);
        View price = dialog("show_price_agent");
        assertEquals(View.GONE, price.findViewById(R.id.adjustment_btn).getVisibility());
        price.findViewById(R.id.favorite_tv).performClick();
        waitFor(() -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void productTabsShowTheirPagesAndSectionsFold() {
        open("ProductEditActivity");
        waitFor(() -> ((ViewGroup) view(R.id.basic_params_layout)).getChildCount() == 5);
        int blue = activity.getResources().getColor(R.color.blue);
        assertEquals(blue, ((TextView) view(R.id.params_tv)).getCurrentTextColor());
        click(R.id.basic_area_layout);
        assertEquals(View.GONE, view(R.id.basic_params_layout).getVisibility());
        assertEquals(-90, view(R.id.basic_expand_iv).getRotation(), 0);
        click(R.id.basic_area_layout);
        assertEquals(View.VISIBLE, view(R.id.basic_params_layout).getVisibility());

        click(R.id.function_tv);
        waitFor(() -> count(R.id.content_rv) > 0);
        assertEquals("标配", row(view(R.id.content_rv), 0).getText().toString());
        assertEquals(blue, ((TextView) view(R.id.function_tv)).getCurrentTextColor());
        click(R.id.require_tv);
        waitFor(() -> count(R.id.image_rv) == 1);
        assertTrue(row(view(R.id.content_rv), 0).getText().toString().startsWith("不小于"));
    }

    @Test
    public void schemeWithoutMachineRoomHasNoMachineRoomSection() {
        activity = Robolectric.buildActivity(ProductEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductEditActivity.class).putExtra("guid", "SCH-0002")).setup().get();
        waitFor(() -> ((ViewGroup) view(R.id.well_params_layout)).getChildCount() > 0);
        assertEquals(View.GONE, view(R.id.room_area_layout).getVisibility());
        // 900 mm car width and the table's 500 mm gap.
        assertEquals("1400 mm", row(view(R.id.well_params_layout), 2).getText());
    }

    @Test
    public void decorationChoiceIsSavedAndShownOnTheCar() throws Exception {
        open("ProductEditActivity");
        click(R.id.decoration_tv);
        waitFor(() -> count(R.id.part_rv) == 3);
        row(view(R.id.part_rv), 1).performClick();
        ImageView car = view(R.id.default_car_iv);
        row(view(R.id.part_content_rv), 1).performClick();
        waitFor(() -> car.getDrawable() instanceof ColorDrawable);
        click(R.id.back_car_btn);
        assertEquals(R.drawable.car, shadowOf(car.getDrawable()).getCreatedFromResId());
        click(R.id.decoration_tv);
        waitFor(() -> count(R.id.part_rv) == 3);
        assertTrue(((TextView) ((ViewGroup) view(R.id.vr_layout)).getChildAt(1)).getText().toString().contains("吊顶：镜面吊顶"));

        click(R.id.search_btn);
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(search).getView()).setText("镜面");
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, count(R.id.part_content_rv));
        click(R.id.part_expand_btn);
        assertEquals(View.GONE, view(R.id.part_rv).getVisibility());
        click(R.id.switch_btn);
        assertEquals(View.GONE, view(R.id.car_toolbtn_layout).getVisibility());
        click(R.id.ar_show_car_btn);
        assertEquals("本设备不支持AR", ShadowToast.getTextOfLatestToast());

        click(R.id.cad_btn);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        try (java.io.InputStream in = new java.net.URL(shadowOf(activity).getNextStartedActivity().getDataString()).openStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }
}
