/*
 * Covers a receipt allotment, the contract payment figures, and a quality feedback record, reusing
 * ContractTest's main, screen and pick to open screens and choose popup options. Each test waits
 * for a loaded money or contract field before checking the rest of the screen against the served
 * data.
 */
package com.welretor.ecs.payment;

import static com.welretor.ecs.contract.ContractTest.main;
import static com.welretor.ecs.contract.ContractTest.pick;
import static com.welretor.ecs.contract.ContractTest.screen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.ui.home.payment.AccountPaymentOtherDetailActivity;
import com.welretor.ecs.ui.home.qmsmanager.QmsMyFeedBackDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void receiptSaveAllotsItAndShowsTheRestMoney() {
        AccountPaymentOtherDetailActivity a = screen(AccountPaymentOtherDetailActivity.class, null);
        // The rest money shows 300,000.00 once the receipt loads.
        waitFor(() -> text(a, R.id.rest_money_tv).equals("300,000.00"));
        EditText allot = a.findViewById(R.id.allot_et);
        allot.setText("");
        // An empty amount stops the save with this toast before any request.
        click(a.findViewById(R.id.save_btn));
        assertEquals("请填写分配金额和合同号", ShadowToast.getTextOfLatestToast());

        allot.setText("100000");
        ((EditText) a.findViewById(R.id.contract_no_et)).setText("HT-2024-021");
        pick(a.findViewById(R.id.invoice_attribution_tv), 1);
        click(a.findViewById(R.id.save_btn));
        // Allotting 100000 takes the rest from 300,000.00 to 200,000.00.
        waitFor(() -> text(a, R.id.rest_money_tv).equals("200,000.00"));
        // The attribution option at place 1 carries tag 2.
        assertEquals("2", a.findViewById(R.id.invoice_attribution_tv).getTag());
    }

    @Test
    public void basicInfoShowsTheContractsFigures() {
        MainActivity m = main("BasicInfoFragment", null);
        waitFor(() -> text(m, R.id.toreceive_money_tv).equals("700,000.00"));
        assertEquals("200,000.00", text(m, R.id.allottotal_money_tv));
        pick(m.findViewById(R.id.payment_remark_tv), 2);
        // The remark option at place 2 carries tag 3.
        assertEquals("3", m.findViewById(R.id.payment_remark_tv).getTag());
    }

    @Test
    public void feedbackShowsTheRecordAndEachStatusRowFoldsItsTable() {
        QmsMyFeedBackDetailActivity a = screen(QmsMyFeedBackDetailActivity.class, null);
        waitFor(() -> text(a, R.id.tv_qms_contract_no).equals("HT-2024-017"));
        // The rating is compared with no tolerance, so it has to be exactly 4.
        assertEquals(4f, ((RatingBar) a.findViewById(R.id.rating_bar_qms)).getRating(), 0);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler_view_qms_photo)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycleView_mr)).getAdapter().getItemCount());
        // Each triple holds a header row, the table it folds and its arrow.
        int[][] rows = {{R.id.ll_qms_contract_status, R.id.tl_contract, R.id.iv_qms_contract_status},
                {R.id.ll_qms_invalid_status, R.id.tl_invalid, R.id.iv_qms_invalid_status},
                {R.id.ll_qms_un_materiel_status, R.id.tl_un_materiel, R.id.iv_qms_un_materiel_status},
                {R.id.ll_qms_patch_status, R.id.tl_patch, R.id.iv_qms_patch_status},
                {R.id.ll_qms_materiel, R.id.tl_materiel, R.id.iv_qms_materiel}};
        for (int[] row : rows) {
            ImageView arrow = a.findViewById(row[2]);
            // The first tap folds the table and sets the arrow to the open drawable; the second
            // shows the table again.
            click(a.findViewById(row[0]));
            assertEquals(View.GONE, a.findViewById(row[1]).getVisibility());
            assertEquals(R.drawable.open, shadowOf(arrow.getDrawable()).getCreatedFromResId());
            click(a.findViewById(row[0]));
            assertEquals(View.VISIBLE, a.findViewById(row[1]).getVisibility());
        }
    }
}
