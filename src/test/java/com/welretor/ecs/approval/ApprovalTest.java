package com.welretor.ecs.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;


import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.SimpleDialogFragment;
import com.welretor.gks.ui.cr.ContractReviewDetailActivity;
import com.welretor.gks.ui.pa.ProjectPriceApprovalDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class ApprovalTest extends AppTest {

    /** Opens the approval group's entry from MainActivity, for the record guid (null: the newest), once loaded. */
    private static <A extends Activity> A open(Class<A> cls, String guid) {
        AppMenu.Menu entry = null;
        for (AppMenu.Menu menu : Constants.MENUS.get(2).getSubMenus()) {
            entry = menu.getIntentClass() == cls ? menu : entry;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("menu", entry).putExtra("position", -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity().putExtra("guid", guid);
        final A activity = Robolectric.buildActivity(cls, next).setup().get();
        waitFor(() -> text(activity, R.id.project_name).length() > 0);
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The texts of a list's row as the app's adapter shows it. */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        View v = holder.itemView;
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : ((TextView) v.findViewById(R.id.item_title_tv)).getText() + " " + ((TextView) v.findViewById(R.id.item_content_tv)).getText();
    }

    private static String lastRow(RecyclerView rv) {
        return row(rv, rv.getAdapter().getItemCount() - 1);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }


    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void waitForRows(final RecyclerView rv, final int count) {
        waitFor(() -> rv.getAdapter().getItemCount() == count);
    }

    @Test
    public void reviewLoadsProjectProductsAndFlow() {
        ContractReviewDetailActivity a = open(ContractReviewDetailActivity.class, null);
        assertEquals("新城人民医院门诊楼", text(a, R.id.project_name));
        assertEquals("5", text(a, R.id.product_total));
        assertEquals("载货电梯 2000kg 1.0m/s × 2 298,000.00", row(list(a, R.id.rlv), 1));
        assertTrue(lastRow(list(a, R.id.rv)).contains("区域经理审批  王强"));
        waitFor(() -> a.findViewById(R.id.pro).getVisibility() == View.GONE);
    }

    @Test
    public void reviewApprovalGoesToTheReportedPersonThenPasses() {
        ContractReviewDetailActivity a = open(ContractReviewDetailActivity.class, "cr-1001");
        RecyclerView flow = list(a, R.id.rv);
        type(a, R.id.et_opinion, "同意签约");
        ((CompoundButton) a.findViewById(R.id.ck_president)).setChecked(true);
        click(a, R.id.tv_ok);
        waitForRows(flow, 2);
        assertTrue(lastRow(flow).startsWith("销售总监审批"));
        assertTrue(lastRow(flow).endsWith("同意 同意签约"));
        ((CompoundButton) a.findViewById(R.id.ck_president)).setChecked(false);
        click(a, R.id.tv_ok);
        waitForRows(flow, 3);
        assertTrue(lastRow(flow).startsWith("总裁审批"));
        click(a, R.id.tv_ok);
        waitFor(() -> "该审批已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, flow.getAdapter().getItemCount());
    }

    @Test
    public void reviewRefusalNeedsAnOpinion() {
        ContractReviewDetailActivity a = open(ContractReviewDetailActivity.class, "cr-1002");
        RecyclerView flow = list(a, R.id.rv);
        click(a, R.id.tv_refuse);
        assertEquals("驳回请填写审批意见", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_opinion, "价格过低");
        click(a, R.id.tv_refuse);
        waitForRows(flow, 2);
        assertTrue(lastRow(flow).endsWith("驳回 价格过低"));
    }

    @Test
    public void closeLeavesBothScreens() {
        Activity review = open(ContractReviewDetailActivity.class, null);
        click(review, R.id.iv_close);
        Activity price = open(ProjectPriceApprovalDetailActivity.class, null);
        click(price, R.id.iv_close);
        assertTrue(review.isFinishing() && price.isFinishing());
    }

    @Test
    public void priceApprovalLoadsFiguresAndLists() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, null);
        assertEquals("950,000.00", text(a, R.id.EqContractTotal));
        assertEquals("1,110,000.00", text(a, R.id.TotalPrice));
        // net 950000 × 95% = 902500 against the standard 1000000
        assertEquals("-9.75%", text(a, R.id.FloatRate));
        assertEquals("1", text(a, R.id.promisesCount));
        assertEquals("设计配合费 6,000.00", row(list(a, R.id.lv_front_fwf), 1));
        assertTrue(lastRow(list(a, R.id.rv2)).startsWith("提交审批  李明"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.panel_toubiaoxinxi).getVisibility());
    }

    @Test
    public void eachOpenArrowFoldsAndUnfoldsItsPanel() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, null);
        int[][] pairs = {{R.id.tv_open_tb, R.id.tb_panel}, {R.id.tv_open_ht_xx, R.id.ht_xx_panel},
                {R.id.tv_open_ht_pc, R.id.ht_pc_panel}, {R.id.tv_open_fk, R.id.fk_panel}};
        for (int[] pair : pairs) {
            click(a, pair[0]);
            assertEquals(View.GONE, a.findViewById(pair[1]).getVisibility());
            click(a, pair[0]);
            assertEquals(View.VISIBLE, a.findViewById(pair[1]).getVisibility());
        }
    }

    @Test
    public void switchShowsAndHidesTheInputPanel() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, null);
        CompoundButton sw = a.findViewById(R.id.switch_btn);
        assertEquals(View.GONE, a.findViewById(R.id.input_panel).getVisibility());
        sw.setChecked(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.input_panel).getVisibility());
        sw.setChecked(false);
        assertEquals(View.GONE, a.findViewById(R.id.input_panel).getVisibility());
    }

    @Test
    public void typingPriceOrCommissionRecomputesTheFloatRate() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, null);
        assertEquals("-9.75%", text(a, R.id.tv_float_rate));
        type(a, R.id.et_price, "1000000");
        assertEquals("-5.00%", text(a, R.id.tv_float_rate));
        type(a, R.id.et_agentCommissionRate, "2.5");
        assertEquals("-2.50%", text(a, R.id.tv_float_rate));
        type(a, R.id.et_price, "");
        assertEquals("", text(a, R.id.tv_float_rate));
    }

    @Test
    public void floatRateDetailShowsTheFigures() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, null);
        click(a, R.id.tv_fl_detail);
        SimpleDialogFragment dialog = (SimpleDialogFragment) a.getFragmentManager().findFragmentByTag("float_rate_detail");
        RecyclerView rows = dialog.getView().findViewById(R.id.content_rv);
        assertEquals("1.标准价：1,000,000.00", row(rows, 0));
        assertEquals("4.净价：902,500.00", row(rows, 3));
        assertEquals("5.浮动率：-9.75%", row(rows, 4));
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void saveSendsPriceAndRateThenApproveEnds() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, "pa-2001");
        ((CompoundButton) a.findViewById(R.id.switch_btn)).setChecked(true);
        type(a, R.id.et_price, "");
        click(a, R.id.tv_save);
        assertEquals("请输入价格和代理佣金率", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_price, "1020000");
        type(a, R.id.et_agentCommissionRate, "4");
        click(a, R.id.tv_save);
        waitFor(() -> text(a, R.id.EqContractTotal).equals("1,020,000.00"));
        assertEquals(text(a, R.id.tv_float_rate), text(a, R.id.FloatRate));
        assertEquals("-2.08%", text(a, R.id.FloatRate));
        assertTrue(lastRow(list(a, R.id.rv2)).endsWith("调整价格 价格 1020000，代理佣金率 4%"));
        type(a, R.id.et_opinion, "可以");
        click(a, R.id.tv_ok);
        waitFor(() -> a.findViewById(R.id.report).getVisibility() == View.GONE);
        assertTrue(lastRow(list(a, R.id.rv2)).endsWith("同意 可以"));
    }

    @Test
    public void refuseSendsTheOpinionAndEndsTheApproval() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, "pa-2002");
        assertEquals(View.GONE, a.findViewById(R.id.panel_toubiaoxinxi).getVisibility());
        type(a, R.id.et_opinion, "浮动过大");
        click(a, R.id.tv_refuse);
        waitFor(() -> a.findViewById(R.id.report).getVisibility() == View.GONE);
        assertTrue(lastRow(list(a, R.id.rv2)).endsWith("驳回 浮动过大"));
    }
}
