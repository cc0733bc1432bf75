/*
 * Exercises the elevator scheme screens: the new scheme form with its size controls and checks,
 * the agent quote with favourites, and the product edit screen's tabs, decoration and CAD export.
 * open() replaces the activity field with MainActivity, or with the screen MainActivity starts.
 * The view and click helpers always act on that field. pickAll fills the five pick fields in
 * order, and the dialog helper waits for a fragment by tag before reading it.
 */
package com.welretor.ecs.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.welretor.ecs.widget.SeekSpiderWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

public class SchemeTest extends AppTest {

    /**
     * The screen under test. Every call to open() replaces it.
     */
    private Activity activity;

    /** Opens MainActivity on the side menu's entry, and the entry's screen when it has one. */
    private void open(String name) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().endsWith(name)) {
                    activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                            .putExtra("menu", menu).putExtra("position", group == Constants.MENUS.get(0) ? 0 : -1)).setup().get();
                    // When the entry names an activity, MainActivity starts it right away. That
                    // screen is then built from the queued intent, cast with the entry's intent
                    // class, and becomes the activity under test.
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    if (next != null) {
                        activity = Robolectric.buildActivity(menu.getIntentClass().asSubclass(Activity.class), next).setup().get();
                    }
                    return;
                }
            }
        }
    }

    private <V extends View> V view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        click(view(id));
    }

    /** Picks 有机房, 乘客电梯, 450kg, 1.0m/s, 标准: 1100 × 1400 mm and 6 layers are standard for them. */
    private void pickAll() {
        // Pairs of field id and option index. Each pick remembers the previous popup and waits for
        // a new one, so a stale popup is never clicked.
        int[] picks = {R.id.room_tv, 0, R.id.category_tv, 1, R.id.load_tv, 0, R.id.speed_tv, 0, R.id.decoration_config_tv, 0};
        for (int i = 0; i < picks.length; i += 2) {
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click(picks[i]);
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, picks[i + 1], 0);
        }
    }

    private View dialog(String tag) {
        // Dialog fragments can be added after an asynchronous result, so the lookup waits for the
        // tag first.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        return activity.getFragmentManager().findFragmentByTag(tag).getView();
    }

    private static TextView row(View list, int position) {
        list.measure(0, 0);
        // A tall 1000×4000 layout makes every row of the list a child. The position therefore
        // counts children, and item_content_tv is read from the one at that position.
        list.layout(0, 0, 1000, 4000);
        return ((ViewGroup) list).getChildAt(position).findViewById(R.id.item_content_tv);
    }

    private int count(int id) {
        return ((RecyclerView) view(id)).getAdapter().getItemCount();
    }

    @Test
    public void newSchemeSizesFollowEachOtherAndConfirmChecksTheChoice() {
        open("NewSchemeFragment");
        // Without any picks, confirm is refused with a toast, and the check dialog is never added.
        click(R.id.confirm_btn);
        assertEquals("请选择机房", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getFragmentManager().findFragmentByTag("check_tips"));

        SeekSpiderWeb web = view(R.id.spw);
        ((EditText) view(R.id.width_et)).setText("1500");
        // Typing a width moves both the seek bar and value 0 of the spider web to the same 1500.
        assertEquals(1500, ((SeekBar) view(R.id.width_sb)).getProgress());
        assertEquals(1500, web.getValue(0), 0);
        // The width axis points up from the centre, to its maximum.
        web.layout(0, 0, 400, 400);
        // The web is 400×400, so its centre is (200, 200) and (200, 0) is the top end of the width
        // axis. The touch sets the width, and with it the seek bar, to 2000.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 0, 0));
        assertEquals(2000, ((SeekBar) view(R.id.width_sb)).getProgress());

        pickAll();
        click(R.id.confirm_btn);
        View tips = dialog("check_tips");
        // With width 2000 over the standard range for 450 kg, confirm shows the check dialog, and
        // its first row names the violation.
        assertEquals("1.轿厢宽度 2000 mm 超出 450kg 的标准范围 1000–1100 mm", row(tips.findViewById(R.id.content_rv), 0).getText());
        TextView note = tips.findViewById(R.id.non_standard_tv);
        // Clicking the non-standard label replaces its text with the full note from resources.
        note.performClick();
        assertEquals(activity.getString(R.string.non_standard_note), note.getText());
        click(tips.findViewById(R.id.close_tv));
        assertNull(activity.getFragmentManager().findFragmentByTag("check_tips"));

        ((EditText) view(R.id.width_et)).setText("1100");
        click(R.id.confirm_btn);
        // 96000 category, 6000 load, 8000 speed, (6 - 2) × 3800 layers.
        assertEquals("125,200.00", row(dialog("show_price").findViewById(R.id.content_rv), 6).getText());
    }

    @Test
    public void agentQuotesAdjustsAndKeepsFavourites() {
        open("QuickSchemeQuoteActivity");
        // The first click opens the detailed parameters. The second closes them again before the
        // picks.
        click(R.id.open_detail_params_layout);
        assertEquals(View.VISIBLE, view(R.id.detail_params_layout).getVisibility());
        click(R.id.open_detail_params_layout);
        pickAll();
        click(R.id.confirm_btn);
        View price = dialog("show_price_agent");
        click(price.findViewById(R.id.favorite_tv));
        waitFor(() -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Adjustment closes the price dialog and reopens the detailed parameters for editing.
        click(price.findViewById(R.id.adjustment_btn));
        assertNull(activity.getFragmentManager().findFragmentByTag("show_price_agent"));
        assertEquals(View.VISIBLE, view(R.id.detail_params_layout).getVisibility());

        // The favourite is the newest saved scheme, with its price.
        open("SchemeDetailAgentActivity");
        // The detail screen shows its nine fields once loaded. The last one holds the price
        // without separators, the same 125200 as the new scheme.
        waitFor(() -> ((ViewGroup) view(R.id.content_layout)).getChildCount() == 9);
        assertEquals("125200", row(view(R.id.content_layout), 8).getText());
        click(R.id.price_btn);
        price = dialog("show_price_agent");
        // From the detail screen the price dialog hides adjustment.
        assertEquals(View.GONE, price.findViewById(R.id.adjustment_btn).getVisibility());
        // The toast is cleared so the next waitFor cannot pass on the earlier favourite toast.
        ShadowToast.reset();
        click(price.findViewById(R.id.favorite_tv));
        waitFor(() -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void productTabsShowTheirPagesAndDecorationIsSavedAndShownOnTheCar() throws Exception {
        open("ProductEditActivity");
        waitFor(() -> ((ViewGroup) view(R.id.basic_params_layout)).getChildCount() == 4);
        // The parameters tab is the one selected at start, drawn in the blue colour.
        assertEquals(activity.getResources().getColor(R.color.blue), ((TextView) view(R.id.params_tv)).getCurrentTextColor());
        click(R.id.basic_area_layout);
        assertEquals(View.GONE, view(R.id.basic_params_layout).getVisibility());
        // Collapsing a section rotates its arrow to -90 degrees.
        assertEquals(-90, view(R.id.basic_expand_iv).getRotation(), 0);

        click(R.id.function_tv);
        waitFor(() -> count(R.id.content_rv) > 0);
        assertEquals("标配", row(view(R.id.content_rv), 0).getText());
        click(R.id.require_tv);
        waitFor(() -> count(R.id.image_rv) == 1);
        // The requirements tab loads one image, and its first row is a size ending in " mm".
        assertTrue(row(view(R.id.content_rv), 0).getText().toString().endsWith(" mm"));

        click(R.id.decoration_tv);
        waitFor(() -> count(R.id.part_rv) == 2);
        click(row(view(R.id.part_rv), 1));
        ImageView car = view(R.id.default_car_iv);
        // Choosing the second option of the second part draws that option's colour on the car.
        // back_car_btn restores the default car drawable.
        click(row(view(R.id.part_content_rv), 1));
        waitFor(() -> car.getDrawable() instanceof ColorDrawable);
        click(R.id.back_car_btn);
        assertEquals(R.drawable.car, shadowOf(car.getDrawable()).getCreatedFromResId());
        ((EditText) view(R.id.search_et)).setText("镜面");
        click(R.id.search_btn);
        // The search leaves one part option.
        assertEquals(1, count(R.id.part_content_rv));
        click(R.id.part_expand_btn);
        assertEquals(View.GONE, view(R.id.part_rv).getVisibility());
        click(R.id.switch_btn);
        assertEquals(View.GONE, view(R.id.car_toolbtn_layout).getVisibility());
        click(R.id.ar_show_car_btn);
        assertEquals("本设备不支持AR", ShadowToast.getTextOfLatestToast());

        click(R.id.cad_btn);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The CAD button starts an activity whose data is a URL. Its first four bytes must be the
        // PDF signature "%PDF".
        try (InputStream in = new URL(shadowOf(activity).getNextStartedActivity().getDataString()).openStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }
}
