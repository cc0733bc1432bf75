/*
 * Exercises the quotation screens: the project form and its pick fields, the bond and payment
 * dialogs, the product tables, the price list and the payment code screen. open() sets up
 * MainActivity for a menu entry and stores it in main. Later helpers read started activities and
 * dialog fragments through main, so they must run after open(). Persistence is checked by saving,
 * calling project() again and reading the freshly loaded form.
 */
package com.welretor.ecs.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.RemotePDFActivity;
import com.welretor.ecs.ui.home.quote.PayQrCodeActivity;
import com.welretor.ecs.ui.home.quote.PriceListActivity;
import com.welretor.ecs.ui.home.quote.ProductInfoFragment;
import com.welretor.ecs.ui.home.quote.ProjectInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under the zh resource qualifier, so the Chinese texts asserted below come from the app's zh
 * resources.
 */
@Config(qualifiers = "zh")
public class QuoteTest extends AppTest {

    /**
     * Holds the activity of the latest open() call. Each open() overwrites it.
     */
    private MainActivity main;

    /** MainActivity opened on a menu entry as the side menu opens it; its views. */
    private View open(Class<?> entry) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                // Menu names are matched against both the full and the simple class name of the
                // entry. A name that matches neither leads to the AssertionError below.
                if (menu.getName().equals(entry.getName()) || menu.getName().equals(entry.getSimpleName())) {
                    Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                            .putExtra("menu", menu).putExtra("position", -1);
                    main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
                    return main.getWindow().getDecorView();
                }
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** The project page once loaded. */
    private View project() {
        View v = open(ProjectInfoFragment.class);
        // The form is ready only once the project number from the server is shown. The project
        // form is misspelled "prject" in the resource id, and the code uses that id as it stands.
        waitFor(() -> text(v, R.id.prject_no_tv).equals("BJ-2024-002"));
        return v;
    }

    /** The screen that the menu entry started. */
    private <A extends Activity> View started(Class<A> screen) {
        open(screen);
        // The menu entry makes MainActivity start the screen. That queued intent is used to set
        // the screen up, and its decor view is returned.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
    }

    /** Taps the view that opens a dialog of the project; the dialog's views. */
    private View dialog(View root, int id) {
        click(root, id);
        // Every dialog of the project form is looked up by the same "form" tag. Only one can be
        // open when the lookup runs.
        return ((DialogFragment) main.getFragmentManager().findFragmentByTag("form")).getView();
    }

    /** Taps a pick field and picks the option at position; answers how many options there were. */
    private static int pick(View root, int id, int position) {
        // The latest popup is remembered before the click, so waitFor can tell when a new popup
        // appears instead of matching an old one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(root, id);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The id argument is set to the position as well. The return value lets the caller assert
        // how many options were offered.
        list.performItemClick(null, position, position);
        return list.getAdapter().getCount();
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Row i, cell j of a table's RecyclerView. */
    private static TextView cell(View root, int list, int i, int j) {
        RecyclerView rv = root.findViewById(list);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs, so children take their natural size, and the
        // 3000×3000 layout places them. getChildAt counts laid-out children, so i matches the
        // adapter position only for rows laid out from the top.
        rv.measure(0, 0);
        rv.layout(0, 0, 3000, 3000);
        return (TextView) ((ViewGroup) rv.getChildAt(i)).getChildAt(j);
    }

    @Test
    public void projectPicksAndSaves() {
        View v = project();
        pick(v, R.id.fieldProvince, 1);
        // Picking a different province clears the city field.
        assertEquals("", text(v, R.id.fieldCity));
        pick(v, R.id.fieldCity, 0);
        pick(v, R.id.fieldArea, 0);
        // Option 0 of is_bidding_tv shows the bid information panel that holds the fee and agent
        // fields.
        pick(v, R.id.is_bidding_tv, 0);
        assertTrue(shown(v, R.id.bid_info_fl));
        type(v, R.id.bid_fee_et, "8000");
        type(v, R.id.agent_name_tv, "广州");
        // The agent search for the typed name returns exactly one option, and that option is
        // picked.
        assertEquals(1, pick(v, R.id.agent_search_iv, 0));
        click(v, R.id.free_insurance_cb);
        click(v, R.id.save_btn);
        toast("保存成功");
        View again = project();
        // The reloaded form shows the saved province, city and area, concatenated here into one
        // string.
        assertEquals("广东省深圳市福田区", text(again, R.id.fieldProvince) + text(again, R.id.fieldCity) + text(again, R.id.fieldArea));
        assertEquals("8000 广州恒达电梯有限公司", text(again, R.id.bid_fee_et) + " " + text(again, R.id.agent_name_tv));
        assertTrue(shown(again, R.id.bid_info_fl) && ((CheckBox) again.findViewById(R.id.free_insurance_cb)).isChecked());
    }

    @Test
    public void dialogsHandTheirValuesToTheProject() {
        View v = project();
        // Each dialog's save_tv returns its values to the project form. Nothing is stored until
        // the form's own save_btn is clicked below.
        View bond = dialog(v, R.id.bid_bond_iv);
        pick(bond, R.id.bid_bond_type_tv, 1);
        type(bond, R.id.bid_cost_et, "20000");
        click(bond, R.id.save_tv);
        View perf = dialog(v, R.id.performance_bond_iv);
        pick(perf, R.id.letter_term_tv, 1);
        click(perf, R.id.save_tv);
        View pay = dialog(v, R.id.payment_method_iv);
        pick(pay, R.id.method_tv, 0);
        pick(pay, R.id.type_tv, 0);
        RecyclerView eq = pay.findViewById(R.id.eq_rv);
        waitFor(() -> eq.getAdapter() != null);
        // Picking method and type fills eq_rv, whose first row gives the percentage. That row's
        // text is read by id from its root view.
        assertEquals("30%", text(cell(pay, R.id.eq_rv, 0, 0).getRootView(), R.id.item_content_tv));
        assertTrue(shown(pay, R.id.standard_layout));
        pick(pay, R.id.method_tv, 1);
        // Payment method 1 swaps the standard layout for the non-standard text field.
        assertTrue(!shown(pay, R.id.standard_layout) && shown(pay, R.id.non_standard_layout));
        type(pay, R.id.non_standard_et, "发货前付清");
        click(pay, R.id.save_tv);
        click(v, R.id.save_btn);
        toast("保存成功");
        View again = project();
        // The bond dialog is opened twice, once for each field read.
        assertEquals("银行保函 20000", text(dialog(again, R.id.bid_bond_iv), R.id.bid_bond_type_tv) + " "
                + text(dialog(again, R.id.bid_bond_iv), R.id.bid_cost_et));
        assertEquals("12个月", text(dialog(again, R.id.performance_bond_iv), R.id.letter_term_tv));
        assertEquals("非标准 发货前付清", text(dialog(again, R.id.payment_method_iv), R.id.method_tv) + " "
                + text(dialog(again, R.id.payment_method_iv), R.id.non_standard_et));
    }

    @Test
    public void productsListAndSubmitOpensTheQuotationPdf() {
        View v = open(ProductInfoFragment.class);
        // The tool table's row 1 and the content table's row 0 come from the loaded product list.
        assertEquals("5#", cell(v, R.id.recycleView_tool, 1, 0).getText().toString());
        assertEquals("WR-P1350", cell(v, R.id.recycleView_content, 0, 1).getText().toString());
        click(v, R.id.submit_btn);
        // submit_btn starts the PDF screen only after a response, so the test waits for a queued
        // intent before taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals("Q2024002", pdf.getStringExtra("guid"));
        // The PDF URL ends with a file name built from the same quotation guid that the intent
        // carries.
        assertTrue(pdf.getStringExtra("url").endsWith("/files/quote_Q2024002.pdf"));
        ViewGroup root = Robolectric.buildActivity(RemotePDFActivity.class, pdf).setup().get().findViewById(R.id.remote_pdf_root);
        // RemotePDFActivity adds a single child, a ViewPager, once the PDF is loaded. One page is
        // expected.
        waitFor(() -> root.getChildCount() == 1);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void priceListSumsEditsCancelsAndSaves() {
        View v = started(PriceListActivity.class);
        // Editing the first row's cell at once updates the running sums and shows the edit bar.
        cell(v, R.id.recycleView_content, 0, 2).setText("300000");
        assertEquals("5.00", text(v, R.id.count1));
        assertEquals("500,000.00", text(v, R.id.count3));
        assertTrue(shown(v, R.id.edit_layout));
        click(v, R.id.cancel_btn);
        waitFor(() -> !shown(v, R.id.edit_layout));
        // Cancelling restores the total from before the edit.
        assertEquals("1,664,000.00", text(v, R.id.equi_total_tv));
        cell(v, R.id.recycleView_content, 0, 2).setText("300000");
        click(v, R.id.complete_btn);
        toast("保存成功");
        // After the same edit is saved, the total falls by 240,000.00, from 1,664,000.00 to
        // 1,424,000.00, and the bonus becomes negative.
        assertEquals("1,424,000.00", text(v, R.id.equi_total_tv));
        assertEquals("-105,000.00", text(v, R.id.bonus_tv));
    }

    @Test
    public void payCodeClosesOnATouch() {
        View panel = started(PayQrCodeActivity.class).findViewById(R.id.ll_panel);
        // A single ACTION_DOWN at (0, 0) on the panel is enough to finish the activity.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(((Activity) panel.getContext()).isFinishing());
    }
}
