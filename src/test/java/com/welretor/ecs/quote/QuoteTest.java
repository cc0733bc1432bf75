package com.welretor.ecs.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

public class QuoteTest extends AppTest {

    private MainActivity main;

    /** MainActivity opened on a menu entry as the side menu opens it (guid picks the quote); its views. */
    private View open(Class<?> entry, String guid) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().equals(entry.getName()) || menu.getName().equals(entry.getSimpleName())) {
                    Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                            .putExtra("menu", menu).putExtra("position", -1).putExtra("guid", guid);
                    main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
                    return main.getWindow().getDecorView();
                }
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** The screen that the menu entry started. */
    private <A extends Activity> View started(Class<A> screen) {
        open(screen, null);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
    }

    private View dialog(String tag) {
        return ((DialogFragment) main.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a pick field and picks the option at position; answers how many options there were. */
    private static int pick(View root, int id, int position) {
        PopupWindow before = popup();
        root.findViewById(id).performClick();
        waitFor(() -> popup() != before);
        ListView list = (ListView) popup().getContentView();
        list.performItemClick(null, position, position);
        idle();
        return list.getAdapter().getCount();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        rv.measure(0, 0);
        rv.layout(0, 0, 3000, 3000);
        return (TextView) ((ViewGroup) rv.getChildAt(i)).getChildAt(j);
    }

    @Test
    public void projectLoadsPicksAndSaves() {
        View v = open(ProjectInfoFragment.class, "Q2024001");
        waitFor(() -> text(v, R.id.prject_no_tv).equals("BJ-2024-001"));
        assertEquals("海淀区", text(v, R.id.fieldArea));
        pick(v, R.id.fieldProvince, 1);
        assertEquals("", text(v, R.id.fieldCity));
        assertEquals(2, pick(v, R.id.fieldCity, 1));
        pick(v, R.id.fieldArea, 0);
        pick(v, R.id.is_bidding_tv, 0);
        assertTrue(shown(v, R.id.bid_info_fl));
        type(v, R.id.bid_fee_et, "8000");
        pick(v, R.id.install_rate_tv, 1);
        type(v, R.id.agent_name_tv, "广州");
        assertEquals(1, pick(v, R.id.agent_search_iv, 0));
        click(v, R.id.free_insurance_cb);
        assertTrue(shown(v, R.id.explain_layout));
        click(v, R.id.save_btn);
        toast("保存成功");
        assertEquals("广东省深圳市福田区", text(v, R.id.fieldProvince) + text(v, R.id.fieldCity) + text(v, R.id.fieldArea));
        assertEquals("6%", text(v, R.id.install_rate_tv));
        assertEquals("陈明 周杰", text(v, R.id.sale_manager_tv) + " " + text(v, R.id.sale_agent_tv));
        assertTrue(((CheckBox) v.findViewById(R.id.free_insurance_cb)).isChecked());
    }

    @Test
    public void projectMissingFieldsSaySoAndRegionsNeedTheirParent() {
        View v = open(ProjectInfoFragment.class, "Q2024001");
        waitFor(() -> !text(v, R.id.prject_no_tv).isEmpty());
        pick(v, R.id.fieldProvince, 0);
        click(v, R.id.fieldArea);
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        type(v, R.id.prject_name_tv, " ");
        click(v, R.id.save_btn);
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        type(v, R.id.prject_name_tv, "新项目");
        pick(v, R.id.is_bidding_tv, 0);
        type(v, R.id.bid_fee_et, "");
        click(v, R.id.save_btn);
        assertEquals("请填写投标服务费", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bondDialogsHandTheirValuesToTheProject() {
        View v = open(ProjectInfoFragment.class, null);
        waitFor(() -> text(v, R.id.prject_no_tv).equals("BJ-2024-002"));
        click(v, R.id.bid_bond_iv);
        View bid = dialog("bid_bond");
        pick(bid, R.id.bid_bond_tv, 0);
        pick(bid, R.id.bid_bond_type_tv, 1);
        type(bid, R.id.bid_cost_et, "20000");
        click(bid, R.id.save_tv);
        click(v, R.id.performance_bond_iv);
        View perf = dialog("performance_bond");
        pick(perf, R.id.letter_term_tv, 1);
        type(perf, R.id.remarks_et, "见合同");
        click(perf, R.id.save_tv);
        click(v, R.id.save_btn);
        toast("保存成功");
        click(v, R.id.bid_bond_iv);
        assertEquals("银行保函 20000", text(dialog("bid_bond"), R.id.bid_bond_type_tv) + " " + text(dialog("bid_bond"), R.id.bid_cost_et));
        click(v, R.id.performance_bond_iv);
        assertEquals("12个月 见合同", text(dialog("performance_bond"), R.id.letter_term_tv) + " " + text(dialog("performance_bond"), R.id.remarks_et));
    }

    @Test
    public void paymentMethodShowsStagesOfTheTypeOrTheTypedMethod() {
        View v = open(ProjectInfoFragment.class, null);
        waitFor(() -> text(v, R.id.prject_no_tv).equals("BJ-2024-002"));
        click(v, R.id.payment_method_iv);
        View d = dialog("payment_method");
        pick(d, R.id.type_tv, 1);
        waitFor(() -> ((RecyclerView) d.findViewById(R.id.eq_rv)).getAdapter().getItemCount() == 4);
        assertEquals("20%", text(cell(d, R.id.eq_rv, 0, 0).getRootView(), R.id.item_content_tv));
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.inst_rv)).getAdapter().getItemCount());
        pick(d, R.id.type_tv, 2);
        waitFor(() -> !shown(d, R.id.inst_layout));
        pick(d, R.id.method_tv, 1);
        assertTrue(!shown(d, R.id.standard_layout) && shown(d, R.id.non_standard_layout));
        click(d, R.id.save_tv);
        assertEquals("请填写非标准付款方式", ShadowToast.getTextOfLatestToast());
        type(d, R.id.non_standard_et, "发货前付清");
        click(d, R.id.save_tv);
        assertNull(main.getFragmentManager().findFragmentByTag("payment_method"));
        click(v, R.id.save_btn);
        toast("保存成功");
        click(v, R.id.payment_method_iv);
        assertEquals("非标准 发货前付清", text(dialog("payment_method"), R.id.method_tv) + " " + text(dialog("payment_method"), R.id.non_standard_et));
    }

    @Test
    public void productsListAndSubmitOpensTheQuotationPdf() {
        View v = open(ProductInfoFragment.class, null);
        assertEquals("5#", cell(v, R.id.recycleView_tool, 1, 0).getText().toString());
        assertEquals("WR-P1350", cell(v, R.id.recycleView_content, 0, 1).getText().toString());
        click(v, R.id.submit_btn);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(RemotePDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("Q2024002", pdf.getStringExtra("guid"));
        assertTrue(pdf.getStringExtra("url").endsWith("/files/quote_Q2024002.pdf"));
        ViewGroup root = Robolectric.buildActivity(RemotePDFActivity.class, pdf).setup().get().findViewById(R.id.remote_pdf_root);
        waitFor(() -> root.getChildCount() == 1);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void submitOfAQuoteWithoutPaymentMethodSaysSo() {
        View v = open(ProductInfoFragment.class, "Q2024001");
        click(v, R.id.submit_btn);
        toast("请先填写付款方式");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void priceListSumsEditsCancelsAndSaves() {
        View v = started(PriceListActivity.class);
        TextView eqPrice = cell(v, R.id.recycleView_content, 0, 2);
        assertEquals("5.00", text(v, R.id.count1));
        String eqTotal = text(v, R.id.equi_total_tv);
        eqPrice.setText("300000");
        assertTrue(shown(v, R.id.edit_layout));
        assertEquals("500,000.00", text(v, R.id.count3));
        click(v, R.id.cancel_btn);
        waitFor(() -> !shown(v, R.id.edit_layout));
        assertEquals(eqTotal, text(v, R.id.equi_total_tv));
        cell(v, R.id.recycleView_content, 0, 2).setText("300000");
        click(v, R.id.complete_btn);
        toast("保存成功");
        assertEquals("1,428,000.00", text(v, R.id.equi_total_tv));
        assertEquals("-105,000.00", text(v, R.id.count14_1));
        assertEquals("设备报价低于底价", text(v, R.id.column_bz));
    }

    @Test
    public void payCodeClosesOnATouch() {
        View panel = started(PayQrCodeActivity.class).findViewById(R.id.ll_panel);
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(((Activity) panel.getContext()).isFinishing());
    }
}
