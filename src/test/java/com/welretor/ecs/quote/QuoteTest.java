package com.welretor.ecs.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

    /** MainActivity opened on a menu entry, as the side menu opens it; guid picks the quote. */
    private static MainActivity open(Class<?> entry, String guid) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().equals(entry.getName()) || menu.getName().equals(entry.getSimpleName())) {
                    Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                            .putExtra("menu", menu).putExtra("position", -1).putExtra("guid", guid);
                    return Robolectric.buildActivity(MainActivity.class, i).setup().get();
                }
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a pick field and picks the option at position; answers the options' list. */
    private static ListView pick(View field, int position) {
        PopupWindow before = popup();
        field.performClick();
        waitFor(() -> popup() != before);
        ListView list = (ListView) popup().getContentView();
        list.performItemClick(null, position, position);
        idle();
        return list;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
        MainActivity main = open(ProjectInfoFragment.class, "Q2024001");
        waitFor(() -> text(main, R.id.prject_no_tv).equals("BJ-2024-001"));
        assertEquals("海淀区", text(main, R.id.fieldArea));
        pick(main.findViewById(R.id.fieldProvince), 1);
        assertEquals("", text(main, R.id.fieldCity));
        ListView cities = pick(main.findViewById(R.id.fieldCity), 1);
        assertEquals(2, cities.getAdapter().getCount());
        pick(main.findViewById(R.id.fieldArea), 0);
        pick(main.findViewById(R.id.is_bidding_tv), 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bid_info_fl).getVisibility());
        ((TextView) main.findViewById(R.id.bid_fee_et)).setText("8000");
        pick(main.findViewById(R.id.install_rate_tv), 1);
        ((TextView) main.findViewById(R.id.agent_name_tv)).setText("广州");
        assertEquals(1, pick(main.findViewById(R.id.agent_search_iv), 0).getAdapter().getCount());
        click(main.findViewById(R.id.free_insurance_cb));
        assertEquals(View.VISIBLE, main.findViewById(R.id.explain_layout).getVisibility());
        click(main.findViewById(R.id.save_btn));
        toast("保存成功");
        assertEquals("广东省深圳市福田区", text(main, R.id.fieldProvince) + text(main, R.id.fieldCity) + text(main, R.id.fieldArea));
        assertEquals("6%", text(main, R.id.install_rate_tv));
        assertEquals("陈明", text(main, R.id.sale_manager_tv));
        assertEquals("周杰", text(main, R.id.sale_agent_tv));
        assertTrue(((android.widget.CheckBox) main.findViewById(R.id.free_insurance_cb)).isChecked());
    }

    @Test
    public void projectMissingFieldsSaySoAndRegionsNeedTheirParent() {
        MainActivity main = open(ProjectInfoFragment.class, "Q2024001");
        waitFor(() -> !text(main, R.id.prject_no_tv).isEmpty());
        pick(main.findViewById(R.id.fieldProvince), 0);
        click(main.findViewById(R.id.fieldArea));
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        ((TextView) main.findViewById(R.id.prject_name_tv)).setText(" ");
        click(main.findViewById(R.id.save_btn));
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((TextView) main.findViewById(R.id.prject_name_tv)).setText("新项目");
        pick(main.findViewById(R.id.is_bidding_tv), 0);
        ((TextView) main.findViewById(R.id.bid_fee_et)).setText("");
        click(main.findViewById(R.id.save_btn));
        assertEquals("请填写投标服务费", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bondDialogsHandTheirValuesToTheProject() {
        MainActivity main = open(ProjectInfoFragment.class, null);
        waitFor(() -> text(main, R.id.prject_no_tv).equals("BJ-2024-002"));
        click(main.findViewById(R.id.bid_bond_iv));
        View bid = ((DialogFragment) main.getFragmentManager().findFragmentByTag("bid_bond")).getView();
        pick(bid.findViewById(R.id.bid_bond_tv), 0);
        pick(bid.findViewById(R.id.bid_bond_type_tv), 1);
        ((TextView) bid.findViewById(R.id.bid_cost_et)).setText("20000");
        click(bid.findViewById(R.id.save_tv));
        click(main.findViewById(R.id.performance_bond_iv));
        View perf = ((DialogFragment) main.getFragmentManager().findFragmentByTag("performance_bond")).getView();
        pick(perf.findViewById(R.id.letter_term_tv), 1);
        ((TextView) perf.findViewById(R.id.remarks_et)).setText("见合同");
        click(perf.findViewById(R.id.save_tv));
        click(main.findViewById(R.id.save_btn));
        toast("保存成功");
        click(main.findViewById(R.id.bid_bond_iv));
        bid = ((DialogFragment) main.getFragmentManager().findFragmentByTag("bid_bond")).getView();
        assertEquals("银行保函", text(bid, R.id.bid_bond_type_tv));
        assertEquals("20000", text(bid, R.id.bid_cost_et));
    }

    @Test
    public void paymentMethodShowsStagesOfTheTypeOrTheTypedMethod() {
        MainActivity main = open(ProjectInfoFragment.class, null);
        waitFor(() -> text(main, R.id.prject_no_tv).equals("BJ-2024-002"));
        click(main.findViewById(R.id.payment_method_iv));
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("payment_method");
        View v = dialog.getView();
        pick(v.findViewById(R.id.type_tv), 1);
        waitFor(() -> ((RecyclerView) v.findViewById(R.id.eq_rv)).getAdapter().getItemCount() == 4);
        assertEquals("20%", text(cell(v, R.id.eq_rv, 0, 0).getRootView(), R.id.item_content_tv));
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.inst_rv)).getAdapter().getItemCount());
        pick(v.findViewById(R.id.type_tv), 2);
        waitFor(() -> v.findViewById(R.id.inst_layout).getVisibility() == View.GONE);
        pick(v.findViewById(R.id.method_tv), 1);
        assertEquals(View.GONE, v.findViewById(R.id.standard_layout).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.non_standard_layout).getVisibility());
        click(v.findViewById(R.id.save_tv));
        assertEquals("请填写非标准付款方式", ShadowToast.getTextOfLatestToast());
        ((TextView) v.findViewById(R.id.non_standard_et)).setText("发货前付清");
        click(v.findViewById(R.id.save_tv));
        assertNull(main.getFragmentManager().findFragmentByTag("payment_method"));
        click(main.findViewById(R.id.save_btn));
        toast("保存成功");
        click(main.findViewById(R.id.payment_method_iv));
        View again = ((DialogFragment) main.getFragmentManager().findFragmentByTag("payment_method")).getView();
        assertEquals("非标准", text(again, R.id.method_tv));
        assertEquals("发货前付清", text(again, R.id.non_standard_et));
    }

    @Test
    public void productsListAndSubmitOpensTheQuotationPdf() {
        MainActivity main = open(ProductInfoFragment.class, null);
        assertEquals("5#", cell(main.findViewById(R.id.content_fl), R.id.recycleView_tool, 1, 0).getText().toString());
        assertEquals("WR-P1350", cell(main.findViewById(R.id.content_fl), R.id.recycleView_content, 0, 1).getText().toString());
        click(main.findViewById(R.id.submit_btn));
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
        MainActivity main = open(ProductInfoFragment.class, "Q2024001");
        click(main.findViewById(R.id.submit_btn));
        toast("请先填写付款方式");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void priceListSumsEditsCancelsAndSaves() {
        MainActivity main = open(PriceListActivity.class, null);
        PriceListActivity list = Robolectric.buildActivity(PriceListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView eqPrice = cell(list.getWindow().getDecorView(), R.id.recycleView_content, 0, 2);
        assertEquals("5.00", text(list, R.id.count1));
        String eqTotal = text(list, R.id.equi_total_tv);
        eqPrice.setText("300000");
        assertEquals(View.VISIBLE, list.findViewById(R.id.edit_layout).getVisibility());
        assertEquals("500,000.00", text(list, R.id.count3));
        click(list.findViewById(R.id.cancel_btn));
        assertEquals(View.GONE, list.findViewById(R.id.edit_layout).getVisibility());
        assertEquals(eqTotal, text(list, R.id.equi_total_tv));
        cell(list.getWindow().getDecorView(), R.id.recycleView_content, 0, 2).setText("300000");
        click(list.findViewById(R.id.complete_btn));
        toast("保存成功");
        assertEquals("1,428,000.00", text(list, R.id.equi_total_tv));
        assertEquals("-105,000.00", text(list, R.id.count14_1));
        assertEquals("设备报价低于底价", text(list, R.id.column_bz));
    }

    @Test
    public void payCodeClosesOnATouch() {
        MainActivity main = open(PayQrCodeActivity.class, null);
        PayQrCodeActivity pay = Robolectric.buildActivity(PayQrCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.ll_panel).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(pay.isFinishing());
    }
}
