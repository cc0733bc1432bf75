package com.welretor.ecs.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.bid.*;
import com.welretor.ecs.widget.ProgressDialog;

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
import java.util.Collections;
import java.util.Map;

/** The bid screen and its seven dialogs; save runs before submit, which closes the bid for good. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "zh")
public class BidTest extends AppTest {

    private BidDetailActivity activity;

    private BidDetailActivity open() {
        AppMenu.Menu entry = null;
        for (AppMenu.Menu menu : Constants.MENUS.get(1).getSubMenus()) {
            entry = menu.getIntentClass() == BidDetailActivity.class ? menu : entry;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("menu", entry).putExtra("position", -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        activity = Robolectric.buildActivity(BidDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> text(R.id.prject_no_tv).length() > 0);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the part at this place in bid_info_fl and answers the dialog it opened. */
    private DialogFragment part(int index) {
        click(((LinearLayout) ((FrameLayout) activity.findViewById(R.id.bid_info_fl)).getChildAt(0)).getChildAt(index));
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("bid_part");
    }

    /** Taps a pick field and picks the option at this place of the list the server gives. */
    private static void pick(View field, int position) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(field);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
    }

    @Test
    public void detailShowsTheBidAndItsSevenPartsOpenTheirDialogs() {
        open();
        assertEquals("XM20240012", text(R.id.prject_no_tv));
        assertEquals("滨江科创园二期", text(R.id.prject_name_tv));
        assertEquals("杭州市", text(R.id.fieldCity));
        assertTrue(text(R.id.payment_method_et).startsWith("合同签订后"));
        Class<?>[] dialogs = {BidAnalysisDialogFragment.class, BidAttachmentDialogFragment.class,
                BidBondDialogFragment.class, BidPaymentInfoDialogFragment.class, BidPaymentMethodDialogFragment.class,
                BidPriceDialogFragment.class, BidResultRegisterDialogFragment.class};
        for (int i = 0; i < dialogs.length; i++) {
            DialogFragment dialog = part(i);
            assertSame(dialogs[i], dialog.getClass());
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dialogSaveHandsItsValuesToTheBidAndCloses() {
        open();
        DialogFragment dialog = part(3);
        ((EditText) dialog.getView().findViewById(R.id.bank_et)).setText("工商银行杭州分行");
        click(dialog.getView().findViewById(R.id.save_tv));
        assertEquals(null, activity.getFragmentManager().findFragmentByTag("bid_part"));
        assertEquals("工商银行杭州分行", ((TextView) part(3).getView().findViewById(R.id.bank_et)).getText().toString());
    }

    @Test
    public void bondDatesOpenADatePickerAndPayTypeIsAPick() {
        open();
        View bond = part(2).getView();
        click(bond.findViewById(R.id.applypay_date_tv));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-05-20", ((TextView) bond.findViewById(R.id.applypay_date_tv)).getText().toString());

        TextView payType = bond.findViewById(R.id.bidpay_type_tv);
        pick(payType, 1);
        assertEquals("银行转账", payType.getText().toString());
        assertEquals("2", payType.getTag());
        click(bond.findViewById(R.id.save_tv));
        TextView reopened = part(2).getView().findViewById(R.id.bidpay_type_tv);
        assertEquals("银行转账", reopened.getText().toString());
        assertEquals("2", reopened.getTag());
    }

    @Test
    public void resultRegisterShowsUpdateWhenWonAndAttachmentsWhenUpdated() {
        open();
        View result = part(6).getView();
        View updateLayout = result.findViewById(R.id.is_update_layout);
        View attachmentLayout = result.findViewById(R.id.attachment_layout);
        assertEquals(View.GONE, updateLayout.getVisibility());
        pick(result.findViewById(R.id.is_bidding_tv), 0);
        assertEquals(View.VISIBLE, updateLayout.getVisibility());
        assertEquals(View.GONE, attachmentLayout.getVisibility());
        pick(result.findViewById(R.id.id_update_tv), 0);
        assertEquals(View.VISIBLE, attachmentLayout.getVisibility());
        pick(result.findViewById(R.id.is_bidding_tv), 1);
        assertEquals(View.GONE, updateLayout.getVisibility());
    }

    @Test
    public void saveKeepsThePaymentMethod() {
        open();
        ((EditText) activity.findViewById(R.id.payment_method_et)).setText("到货付90%，验收后付10%");
        click(activity.findViewById(R.id.tv_save));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        open();
        assertEquals("到货付90%，验收后付10%", text(R.id.payment_method_et));
    }

    @Test
    public void submitNeedsABidPriceThenHidesTheButtons() {
        open();
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> "请先填写投标报价".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_panel).getVisibility());

        View price = part(5).getView();
        ((EditText) price.findViewById(R.id.bid_price_et)).setText("880000");
        click(price.findViewById(R.id.save_tv));
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_panel).getVisibility());
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_panel).getVisibility());
        HttpFactory.getApiService().saveBid(Collections.singletonMap("guid", "bid-2024-0012"))
                .compose(RxHelper.<BasicResponse<Map<String, String>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<Map<String, String>>>(activity, false) {
                    @Override
                    public void onSuccess(BasicResponse<Map<String, String>> response) {
                    }
                });
        waitFor(() -> "该投标已提交，不能修改".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uploadPicksAnImageAndListsIt() throws Exception {
        open();
        RecyclerView list = part(1).getView().findViewById(R.id.attachment_rv);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        int before = list.getAdapter().getItemCount();
        click(((View) list.getParent()).findViewById(R.id.upload_photo_tv));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File photo = new File(activity.getCacheDir(), "site-photo.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);

        RecyclerView reopened = part(1).getView().findViewById(R.id.attachment_rv);
        waitFor(() -> reopened.getAdapter().getItemCount() == before + 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("site-photo.png", ((TextView) reopened.getChildAt(before)).getText().toString());
    }
}
