/*
 * End-to-end Robolectric tests of the contract review and price approval screens against the mock
 * server. Each test opens its screen through MainActivity with the matching entry of the third
 * menu group and waits until the project name is filled. It then types into fields, clicks, and
 * waits for the re-rendered flow list or the toast that the next answer produces.
 */
package com.welretor.ecs.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.gks.ui.cr.ContractReviewDetailActivity;
import com.welretor.gks.ui.pa.ProjectPriceApprovalDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApprovalTest extends AppTest {

    /** Opens the approval menu's entry for the guid (null: the newest), once loaded. */
    private static <A extends Activity> A open(Class<A> cls, String guid) {
        // The last entry of group 2 whose intent class is cls wins; if none matches, entry stays
        // null.
        AppMenu.Menu entry = null;
        for (AppMenu.Menu menu : Constants.MENUS.get(2).getSubMenus()) {
            entry = menu.getIntentClass() == cls ? menu : entry;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("menu", entry);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // MainActivity starts the entry's activity, but Robolectric only records that start, so
        // the recorded intent gets the guid and is launched by hand.
        A activity = Robolectric.buildActivity(cls, shadowOf(main).getNextStartedActivity().putExtra("guid", guid)).setup().get();
        // Loading has finished once the project name shows text, which show sets from the first
        // answer.
        waitFor(() -> text(activity, R.id.project_name).length() > 0);
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Setting text fires the same text watchers that typing would, so dependent values such as the
     * float rate are recomputed.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A list's row (-1: the last) as its adapter shows it. */
    private static String row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return "";
        }
        // Builds and binds one view holder of type 0 for the chosen row, without needing the list
        // to be laid out. A row is either a TextView or a layout whose title and content texts are
        // joined by one space.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        // Position -1 becomes the last index: three items give row 2.
        adapter.bindViewHolder(holder, position < 0 ? adapter.getItemCount() - 1 : position);
        View v = holder.itemView;
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : ((TextView) v.findViewById(R.id.item_title_tv)).getText() + " " + ((TextView) v.findViewById(R.id.item_content_tv)).getText();
    }

    @Test
    public void reviewLoadsAndRefusalNeedsAnOpinion() {
        ContractReviewDetailActivity a = open(ContractReviewDetailActivity.class, null);
        assertEquals("新城医院", text(a, R.id.project_name));
        assertEquals("5", text(a, R.id.product_total));
        // A positive width shows that the approve button is laid out and visible for a pending
        // review.
        assertTrue(a.findViewById(R.id.tv_ok).getWidth() > 0);
        assertEquals("载货电梯 × 2 298,000.00", row(a.findViewById(R.id.rlv), 1));
        assertTrue(row(a.findViewById(R.id.rv), -1).startsWith("区域经理审批  王强"));
        // The first refusal has no opinion, so only the toast appears and no call is made.
        click(a, R.id.tv_refuse);
        assertEquals("驳回请填写审批意见", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_opinion, "价格过低");
        click(a, R.id.tv_refuse);
        // The refusal's answer re-renders the flow, and its last row ends with the outcome and the
        // opinion.
        waitFor(() -> row(a.findViewById(R.id.rv), -1).endsWith("驳回 价格过低"));
        click(a, R.id.iv_close);
        assertTrue(a.isFinishing());
    }

    @Test
    public void reviewApprovalGoesToTheReportedPersonThenPasses() {
        ContractReviewDetailActivity a = open(ContractReviewDetailActivity.class, "cr-1001");
        View flow = a.findViewById(R.id.rv);
        // Three approvals in a row: first with president checked, then with it unchecked, then a
        // third once the last row is 总裁审批, whose answer toasts 该审批已结束.
        type(a, R.id.et_opinion, "同意签约");
        ((CompoundButton) a.findViewById(R.id.ck_president)).setChecked(true);
        click(a, R.id.tv_ok);
        waitFor(() -> row(flow, -1).startsWith("销售总监审批") && row(flow, -1).endsWith("同意 同意签约"));
        ((CompoundButton) a.findViewById(R.id.ck_president)).setChecked(false);
        // The opinion field is empty again here because the screen clears it after a successful
        // decision, so this approval sends no opinion.
        click(a, R.id.tv_ok);
        waitFor(() -> row(flow, -1).startsWith("总裁审批"));
        click(a, R.id.tv_ok);
        waitFor(() -> "该审批已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void priceApprovalLoadsFoldsAndRecomputesTheFloatRate() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, null);
        assertEquals("1,110,000.00", text(a, R.id.TotalPrice));
        // net 950000 × 95% = 902500 against the standard 1000000
        assertEquals("-9.75%", text(a, R.id.FloatRate));
        assertEquals("设计费 6,000.00", row(a.findViewById(R.id.lv_front_fwf), 1));
        assertTrue(row(a.findViewById(R.id.rv2), -1).startsWith("提交审批  李明"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.panel_toubiaoxinxi).getVisibility());
        int[][] pairs = {{R.id.tv_open_tb, R.id.tb_panel}, {R.id.tv_open_ht_xx, R.id.ht_xx_panel},
                {R.id.tv_open_ht_pc, R.id.ht_pc_panel}, {R.id.tv_open_fk, R.id.fk_panel}};
        for (int[] pair : pairs) {
            // Each fold button hides its open panel, and a second click shows it again.
            click(a, pair[0]);
            assertEquals(View.GONE, a.findViewById(pair[1]).getVisibility());
            click(a, pair[0]);
            assertEquals(View.VISIBLE, a.findViewById(pair[1]).getVisibility());
        }
        ((CompoundButton) a.findViewById(R.id.switch_btn)).setChecked(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.input_panel).getVisibility());
        // With the loaded rate of 5, price 1000000 gives a net of 950000, which is 5% under the
        // standard price.
        type(a, R.id.et_price, "1000000");
        assertEquals("-5.00%", text(a, R.id.tv_float_rate));
        click(a, R.id.tv_fl_detail);
        View dialog = a.getFragmentManager().findFragmentByTag("float_rate_detail").getView();
        // Row 3 of the dialog's content list holds the fourth line of the float_rate_detail
        // string.
        assertEquals("4.浮动率：-5.00%", row(dialog.findViewById(R.id.content_rv), 3));
        click(dialog.findViewById(R.id.confirm_tv));
        assertNull(a.getFragmentManager().findFragmentByTag("float_rate_detail"));
        click(a, R.id.iv_close);
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveSendsPriceAndRateThenApproveEnds() {
        ProjectPriceApprovalDetailActivity a = open(ProjectPriceApprovalDetailActivity.class, "pa-2001");
        assertEquals(View.GONE, a.findViewById(R.id.panel_toubiaoxinxi).getVisibility());
        // Clearing the price makes floatRate empty, so save only shows a toast.
        type(a, R.id.et_price, "");
        click(a, R.id.tv_save);
        assertEquals("请输入价格和代理佣金率", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_price, "1020000");
        type(a, R.id.et_agentCommissionRate, "4");
        click(a, R.id.tv_save);
        // Save's answer reloads the record: a net of 1020000 × 0.96 = 979200 against a standard
        // price of 1000000 gives −2.08%.
        waitFor(() -> text(a, R.id.EqContractTotal).equals("1,020,000.00") && text(a, R.id.FloatRate).equals("-2.08%"));
        click(a, R.id.tv_refuse);
        assertEquals("驳回请填写审批意见", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_opinion, "可以");
        click(a, R.id.tv_ok);
        // After the approval the status is no longer 审批中, so show hides the decision area.
        waitFor(() -> a.findViewById(R.id.report).getVisibility() == View.GONE);
        assertTrue(row(a.findViewById(R.id.rv2), -1).endsWith("同意 可以"));
    }
}
