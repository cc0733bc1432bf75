package com.welretor.ecs.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.RemotePDFActivity;
import com.welretor.ecs.ui.SimpleDialogFragment;
import com.welretor.ecs.ui.home.contract.ContractDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ContractTest extends AppTest {

    /** FileDownloader binds its download service; Robolectric hands a bound service only when told. */
    public static void downloadService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    /** Opens the sales entry named name from MainActivity, as the side menu does, with a guid extra. */
    public static MainActivity main(String name, String guid) {
        AppMenu.Menu entry = null;
        for (AppMenu.Menu m : Constants.MENUS.get(1).getSubMenus()) {
            entry = m.getName().equals(name) || m.getName().endsWith("." + name) ? m : entry;
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("menu", entry).putExtra("position", -1).putExtra("guid", guid);
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    public static <T extends Activity> T screen(Class<T> type, String guid) {
        Intent next = shadowOf(main(type.getSimpleName(), null)).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.putExtra("guid", guid)).setup().get();
    }

    public static void tap(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    public static void pick(TextView view, int position) {
        Object before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(view);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, 0);
    }

    /** Butter Knife's debouncing drops clicks until the main looper ran once after the last one. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void contractLoadsAndGenerateAddsItsFileWhichOpensOnATap() {
        downloadService();
        ContractDetailActivity a = screen(ContractDetailActivity.class, null);
        TextView count = a.findViewById(R.id.count_tv);
        waitFor(() -> count.getText().length() > 0);
        assertEquals("9", count.getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.product_tv)).getText().toString().contains("P-02 载货电梯 2000kg 1.0m/s × 2"));
        RecyclerView files = a.findViewById(R.id.file_rv);
        int before = files.getAdapter().getItemCount();
        click(a.findViewById(R.id.generate_contract_btn));
        waitFor(() -> files.getAdapter().getItemCount() == before + 1);
        tap(files, before);
        // FileDownloader hands its callbacks to the main looper a little later: let that time pass.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(RemotePDFActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url").endsWith("contract_HT-2024-021_" + (before + 1) + ".pdf"));
    }

    @Test
    public void saveKeepsTheRemarkAndSubmitHidesTheButtons() {
        ContractDetailActivity a = screen(ContractDetailActivity.class, "ct-2024-017");
        EditText remark = a.findViewById(R.id.remark_et);
        waitFor(() -> ((TextView) a.findViewById(R.id.count_tv)).getText().length() > 0);
        remark.setText("请于九月前交货");
        click(a.findViewById(R.id.save_btn));
        waitFor(() -> "成功".equals(toast()));
        click(a.findViewById(R.id.submit_btn));
        waitFor(() -> a.findViewById(R.id.submit_btn).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.save_btn).getVisibility());
        assertFalse(remark.isEnabled());

        ContractDetailActivity again = screen(ContractDetailActivity.class, "ct-2024-017");
        waitFor(() -> ((TextView) again.findViewById(R.id.remark_et)).getText().toString().equals("请于九月前交货"));
        assertEquals(View.GONE, again.findViewById(R.id.generate_contract_btn).getVisibility());
    }

    @Test
    public void changeSubmitsOnceAReasonIsPickedThenIsRejectedAndApproved() {
        MainActivity m = main("ChangeSummaryFragment", "cc-2024-005");
        Button submit = m.findViewById(R.id.submit_or_approve_btn);
        Button cancel = m.findViewById(R.id.cancel_or_reject_btn);
        waitFor(() -> "提交".equals(submit.getText().toString()));
        assertEquals(2, ((RecyclerView) m.findViewById(R.id.spec_rv)).getAdapter().getItemCount());

        click(submit);
        assertEquals("请选择变更原因", toast());
        pick(m.findViewById(R.id.reason_tv), 1);
        assertEquals("2", m.findViewById(R.id.reason_tv).getTag());
        click(m.findViewById(R.id.reply_date_tv));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 5, 18);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-06-18", ((TextView) m.findViewById(R.id.reply_date_tv)).getText().toString());
        click(submit);
        waitFor(() -> "同意".equals(submit.getText().toString()));
        assertEquals("驳回", cancel.getText().toString());

        click(cancel);
        waitFor(() -> "提交".equals(submit.getText().toString()));
        assertEquals("设计变更", ((TextView) m.findViewById(R.id.reason_tv)).getText().toString());
        click(submit);
        waitFor(() -> "同意".equals(submit.getText().toString()));
        click(submit);
        waitFor(() -> submit.getVisibility() == View.GONE);
        assertEquals(View.GONE, cancel.getVisibility());

        click(m.findViewById(R.id.history_btn));
        waitFor(() -> m.getFragmentManager().findFragmentByTag("history") != null);
        SimpleDialogFragment history = (SimpleDialogFragment) m.getFragmentManager().findFragmentByTag("history");
        waitFor(() -> history.getView() != null);
        assertEquals(5, ((RecyclerView) history.getView().findViewById(R.id.content_rv)).getAdapter().getItemCount());
    }

    @Test
    public void draftChangeIsCancelled() {
        MainActivity m = main("ChangeSummaryFragment", "cc-2024-003");
        Button cancel = m.findViewById(R.id.cancel_or_reject_btn);
        waitFor(() -> "取消变更".equals(cancel.getText().toString()));
        click(cancel);
        waitFor(() -> cancel.getVisibility() == View.GONE);
    }

    @Test
    public void productCancellationSendsTheCheckedProducts() {
        MainActivity m = main("ProductCancelFragment", "ct-2024-021");
        RecyclerView products = m.findViewById(R.id.recycler_view);
        waitFor(() -> products.getAdapter().getItemCount() == 3);
        click(m.findViewById(R.id.save_tv));
        assertEquals("请选择要取消的产品", toast());

        tap(products, 1);
        ((EditText) m.findViewById(R.id.desc_et)).setText("业主取消货梯");
        click(m.findViewById(R.id.save_tv));
        waitFor(() -> "成功".equals(toast()));
        MainActivity again = main("ProductCancelFragment", "ct-2024-021");
        RecyclerView reloaded = again.findViewById(R.id.recycler_view);
        waitFor(() -> reloaded.getAdapter().getItemCount() == 3);
        reloaded.measure(0, 0);
        reloaded.layout(0, 0, 1000, 2000);
        CheckBox freight = (CheckBox) reloaded.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(freight.isChecked());
        assertEquals("业主取消货梯", ((EditText) again.findViewById(R.id.desc_et)).getText().toString());

        int shown = ShadowToast.shownToastCount();
        click(again.findViewById(R.id.submit_tv));
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("成功", toast());
        click(again.findViewById(R.id.submit_tv));
        waitFor(() -> "产品取消已提交，不能修改".equals(toast()));
    }
}
