/*
 * Drives the bid detail screen end to end against the served data, through the side menu entry
 * that starts it, its seven part dialogs, saving and submitting. open builds the detail activity
 * and waits for its first data, part taps one part and hands back the view of the dialog that part
 * shows, and pick chooses an option from a server-filled popup list. Tests run in method-name
 * order, so bond, detail, result, submit and then upload run in that order. After submit, a
 * reopened bid shows its buttons hidden, so the upload test runs against a submitted bid.
 */
package com.welretor.ecs.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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
import com.welretor.ecs.ui.home.bid.BidDetailActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The bid screen and its seven dialogs; submit, which closes the bid, runs after the others. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "zh")
public class BidTest extends AppTest {

    /**
     * Replaced on every open call, so after a reopen it points at the newest activity and no
     * longer at the one the test first built.
     */
    private BidDetailActivity activity;

    private void open() {
        // The ternary keeps the last sub-menu whose target is the bid screen; if none matches,
        // entry stays null and is still sent as the extra.
        AppMenu.Menu entry = null;
        for (AppMenu.Menu menu : Constants.MENUS.get(1).getSubMenus()) {
            entry = menu.getIntentClass() == BidDetailActivity.class ? menu : entry;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("menu", entry).putExtra("position", -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // MainActivity starts the bid screen itself, so the intent it fired is taken from its
        // shadow and used to build the real detail activity.
        activity = Robolectric.buildActivity(BidDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A non-empty project number is the sign that the detail request has answered, so the
        // fields can be read after this wait.
        waitFor(() -> text(activity, R.id.prject_no_tv).length() > 0);
    }

    private static String text(Object root, int id) {
        // Finds the id under either an activity or a view, so the same helper reads both screen
        // fields and dialog fields.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Taps the part at this place in bid_info_fl; the dialog's views. */
    private View part(int index) {
        // The parts sit as children of the first child of bid_info_fl, so index 0 to 6 follows
        // their layout order.
        click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.bid_info_fl)).getChildAt(0)).getChildAt(index));
        // Every part dialog is shown under the tag bid_part, so one lookup finds whichever dialog
        // is open; with none open this lookup is null and getView throws.
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("bid_part")).getView();
    }

    /** Taps a pick field and picks the option at this place of the list the server gives. */
    private static void pick(View root, int id, int position) {
        // The popup shown before the tap is kept so the wait below can tell a new list from an old
        // one still recorded.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(root.findViewById(id));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The position is passed as both the item position and its id.
        list.performItemClick(null, position, position);
    }

    @Test
    public void detailOpensTheSevenPartsAndSavesWhatTheyHold() {
        open();
        assertEquals("杭州市", text(activity, R.id.fieldCity));
        // Listed in the order of the parts' layout, so index 3 is PaymentInfo and index 2 is Bond,
        // which the later steps rely on.
        String[] parts = {"Analysis", "Attachment", "Bond", "PaymentInfo", "PaymentMethod", "Price", "ResultRegister"};
        for (int i = 0; i < parts.length; i++) {
            part(i);
            DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("bid_part");
            assertEquals("Bid" + parts[i] + "DialogFragment", dialog.getClass().getSimpleName());
            dialog.dismiss();
        }
        // Opens the PaymentInfo dialog again, now to fill it in.
        View info = part(3);
        ((TextView) info.findViewById(R.id.bank_et)).setText("工商银行杭州分行");
        click(info.findViewById(R.id.save_tv));
        // Saving a part closes its dialog, so no fragment with the tag is left.
        assertNull(activity.getFragmentManager().findFragmentByTag("bid_part"));
        ((TextView) activity.findViewById(R.id.payment_method_et)).setText("到货付90%");
        // The part's value and the screen's payment method field go to the server together in this
        // one save.
        click(activity.findViewById(R.id.tv_save));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh activity reloads from the server, so both values read back show that the save
        // kept them.
        open();
        assertEquals("到货付90%", text(activity, R.id.payment_method_et));
        assertEquals("工商银行杭州分行", text(part(3), R.id.bank_et));
    }

    @Test
    public void bondDatesOpenADatePickerAndPayTypeIsAPick() {
        open();
        View bond = part(2);
        click(bond.findViewById(R.id.applypay_date_tv));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is shown as May: 2024, 4, 20 turns into
        // 2024-05-20.
        picker.updateDate(2024, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-05-20", text(bond, R.id.applypay_date_tv));
        pick(bond, R.id.bidpay_type_tv, 1);
        click(bond.findViewById(R.id.save_tv));
        View again = part(2);
        // Label and tag are joined with a space, so one assertion checks both: the option at place
        // 1 of this list carries tag 2.
        assertEquals("银行保函 2", text(again, R.id.bidpay_type_tv) + " " + again.findViewById(R.id.bidpay_type_tv).getTag());
    }

    @Test
    public void resultRegisterShowsUpdateWhenWonAndAttachmentsWhenUpdated() {
        open();
        View result = part(6);
        View updateLayout = result.findViewById(R.id.is_update_layout);
        View attachmentLayout = result.findViewById(R.id.attachment_layout);
        // The update row stays hidden until a bidding result has been picked.
        assertEquals(View.GONE, updateLayout.getVisibility());
        pick(result, R.id.is_bidding_tv, 0);
        assertEquals(View.VISIBLE, updateLayout.getVisibility());
        assertEquals(View.GONE, attachmentLayout.getVisibility());
        // Picking the first update option reveals the attachment row inside the update row.
        pick(result, R.id.id_update_tv, 0);
        assertEquals(View.VISIBLE, attachmentLayout.getVisibility());
        // Picking the second bidding option hides the whole update row again.
        pick(result, R.id.is_bidding_tv, 1);
        assertEquals(View.GONE, updateLayout.getVisibility());
    }

    @Test
    public void submitHidesTheButtons() {
        open();
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the submit answer arrives, the button panel is hidden on the current screen.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_panel).getVisibility());
        open();
        // A reopened bid loads its submitted state, so the panel stays hidden there too.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_panel).getVisibility());
    }

    @Test
    public void uploadPicksAnImageAndListsIt() throws Exception {
        open();
        RecyclerView list = part(1).findViewById(R.id.attachment_rv);
        // The attachment list gets its adapter only after its data has loaded, and the tap below
        // needs it.
        waitFor(() -> list.getAdapter() != null);
        // The upload button is a sibling of the list, so it is found through the list's parent.
        click(((View) list.getParent()).findViewById(R.id.upload_photo_tv));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The upload asks for a file picker with a GET_CONTENT intent, answered below as if a file
        // had been picked.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File photo = new File(activity.getCacheDir(), "site-photo.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picked file's Uri comes back as the activity result, which starts the upload.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The list holds one row once the upload has been answered.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
