/*
 * Exercises the contract screens and two sales fragments through the side menu, and gives shared
 * helpers that PaymentTest imports. main opens MainActivity with the sales sub-menu whose name
 * ends with a given simple class name, screen takes the activity MainActivity then starts and adds
 * a guid, and row lays out a RecyclerView so a row's view can be tapped. The guids choose which
 * served record each test works on, and saves and submits are checked by opening a new screen with
 * the same guid.
 */
package com.welretor.ecs.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

public class ContractTest extends AppTest {

    /** Opens the sales entry named name from MainActivity, as the side menu does, with a guid extra. */
    public static MainActivity main(String name, String guid) {
        AppMenu.Menu entry = null;
        for (AppMenu.Menu m : Constants.MENUS.get(1).getSubMenus()) {
            // Matching is on the name's ending and the last matching sub-menu wins; with no match
            // the menu extra is null.
            entry = m.getName().endsWith(name) ? m : entry;
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("menu", entry).putExtra("position", -1).putExtra("guid", guid);
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    public static <T extends Activity> T screen(Class<T> type, String guid) {
        // MainActivity gets no guid here; the guid is put on the intent it started, which is then
        // used to build the requested activity.
        Intent next = shadowOf(main(type.getSimpleName(), null)).getNextStartedActivity();
        return Robolectric.buildActivity(type, next.putExtra("guid", guid)).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        // Rows are bound only during layout, so without this measure and a fixed 1000 by 2000
        // layout the holder lookup is null and reading itemView throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void pick(TextView view, int position) {
        Object before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup recorded before the tap lets the wait see the newly shown list; the item is
        // then clicked with id 0.
        click(view);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, position, 0);
    }

    @Test
    public void contractLoadsAndGenerateAddsItsFileWhichOpensOnATap() {
        ContractDetailActivity a = screen(ContractDetailActivity.class, null);
        // A count of 8 shows the contract detail has loaded.
        waitFor(() -> ((TextView) a.findViewById(R.id.count_tv)).getText().toString().equals("8"));
        RecyclerView files = a.findViewById(R.id.file_rv);
        click(a.findViewById(R.id.generate_contract_btn));
        // Generating adds one file row; tapping it opens the PDF viewer with a url naming the
        // contract's file.
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        click(row(files, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(RemotePDFActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url").endsWith("contract_HT-2024-021_1.pdf"));
    }

    @Test
    public void saveKeepsTheRemarkAndSubmitHidesTheButtons() {
        // The guid picks the record that the second screen below reloads.
        ContractDetailActivity a = screen(ContractDetailActivity.class, "ct-2024-017");
        EditText remark = a.findViewById(R.id.remark_et);
        waitFor(() -> ((TextView) a.findViewById(R.id.count_tv)).length() > 0);
        remark.setText("九月前交货");
        click(a.findViewById(R.id.save_btn));
        // Save has to succeed before submit is tapped, so the remark is on the server when it is
        // submitted.
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.submit_btn));
        waitFor(() -> a.findViewById(R.id.submit_btn).getVisibility() == View.GONE);
        // A submitted contract hides submit and makes the remark read-only.
        assertFalse(remark.isEnabled());

        ContractDetailActivity again = screen(ContractDetailActivity.class, "ct-2024-017");
        waitFor(() -> ((TextView) again.findViewById(R.id.remark_et)).getText().toString().equals("九月前交货"));
        // The reopened contract shows the saved remark and hides the generate button as well.
        assertEquals(View.GONE, again.findViewById(R.id.generate_contract_btn).getVisibility());
    }

    @Test
    public void changeIsSubmittedOnceAReasonIsPickedThenRejectedApprovedOrCancelled() {
        MainActivity m = main("ChangeSummaryFragment", "cc-2024-005");
        Button submit = m.findViewById(R.id.submit_or_approve_btn);
        Button cancel = m.findViewById(R.id.cancel_or_reject_btn);
        // The buttons show their labels only after the change record loads, so this wait also
        // waits for the specification list checked next.
        waitFor(() -> "提交".equals(submit.getText().toString()));
        assertEquals(2, ((RecyclerView) m.findViewById(R.id.spec_rv)).getAdapter().getItemCount());
        click(submit);
        // Submitting without a reason stops with this toast before any request is made.
        assertEquals("请选择变更原因", ShadowToast.getTextOfLatestToast());

        pick(m.findViewById(R.id.reason_tv), 1);
        click(m.findViewById(R.id.reply_date_tv));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at zero, so 2024, 5, 18 is shown as 2024-06-18.
        date.updateDate(2024, 5, 18);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-06-18", ((TextView) m.findViewById(R.id.reply_date_tv)).getText().toString());
        click(submit);
        // Once submitted, the second button turns into reject, which is tapped next.
        waitFor(() -> "驳回".equals(cancel.getText().toString()));
        click(cancel);
        waitFor(() -> "提交".equals(submit.getText().toString()));
        // After the rejection the form keeps the picked reason, whose tag is 2 for the option at
        // place 1.
        assertEquals("2", m.findViewById(R.id.reason_tv).getTag());
        click(submit);
        // A second submit turns the first button into approve; approving then hides it.
        waitFor(() -> "同意".equals(submit.getText().toString()));
        click(submit);
        waitFor(() -> submit.getVisibility() == View.GONE);

        click(m.findViewById(R.id.history_btn));
        SimpleDialogFragment history = (SimpleDialogFragment) m.getFragmentManager().findFragmentByTag("history");
        waitFor(() -> history.getView() != null);
        // The history dialog lists five entries for this record after the steps above.
        assertEquals(5, ((RecyclerView) history.getView().findViewById(R.id.content_rv)).getAdapter().getItemCount());

        MainActivity draft = main("ChangeSummaryFragment", "cc-2024-003");
        Button cancelDraft = draft.findViewById(R.id.cancel_or_reject_btn);
        // A draft record offers cancelling the change on the second button, and cancelling hides
        // it.
        waitFor(() -> "取消变更".equals(cancelDraft.getText().toString()));
        click(cancelDraft);
        waitFor(() -> cancelDraft.getVisibility() == View.GONE);
    }

    @Test
    public void productCancellationSendsTheCheckedProducts() {
        MainActivity m = main("ProductCancelFragment", "ct-2024-021");
        RecyclerView products = m.findViewById(R.id.recycler_view);
        waitFor(() -> products.getAdapter() != null);
        click(m.findViewById(R.id.save_tv));
        // With nothing checked, saving stops with this toast.
        assertEquals("请选择要取消的产品", ShadowToast.getTextOfLatestToast());

        // Tapping the row at place 1 checks it.
        click(row(products, 1));
        ((EditText) m.findViewById(R.id.desc_et)).setText("业主取消货梯");
        click(m.findViewById(R.id.submit_tv));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity again = main("ProductCancelFragment", "ct-2024-021");
        RecyclerView reloaded = again.findViewById(R.id.recycler_view);
        waitFor(() -> reloaded.getAdapter() != null);
        // The reload shows the row at place 1 still checked and the reason kept, showing both were
        // sent on submit.
        assertTrue(((CheckBox) row(reloaded, 1)).isChecked());
        assertEquals("业主取消货梯", ((EditText) again.findViewById(R.id.desc_et)).getText().toString());
    }
}
