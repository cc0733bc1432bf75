/*
 * Checks that a quotation PDF loads with its progress dialog done and that signing sends back a
 * signed copy that replaces the shown page. The quote comes from a direct service call, is opened
 * in the viewer, then signed by drawing a stroke in the signature screen and confirming. The
 * signed file in the cache is read to find the note, written into it as hex.
 */
package com.welretor.ecs.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretor.ecs.App;
import com.welretor.ecs.AppTest;
import com.welretor.ecs.R;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.ui.RemotePDFActivity;
import com.welretor.ecs.ui.home.quote.SignatureActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QuotationDocumentTest extends AppTest {

    @Test
    public void showsThePagesAndSigningReloadsTheSignedDocument() throws Exception {
        // blockingFirst waits for the submit answer; its data holds the url and guid the viewer
        // needs.
        Map<String, String> quote = HttpFactory.getApiService().submitQuote(null).blockingFirst().getData();
        Intent i = new Intent(App.getContext(), RemotePDFActivity.class).putExtra("url", quote.get("url")).putExtra("guid", quote.get("guid"));
        RemotePDFActivity pdf = Robolectric.buildActivity(RemotePDFActivity.class, i).setup().get();
        LinearLayout root = pdf.findViewById(R.id.remote_pdf_root);
        waitFor(() -> root.getChildCount() == 1);
        View first = root.getChildAt(0);
        assertEquals(1, ((ViewPager) first).getAdapter().getCount());
        // The loading dialog is closed and still shows 100% after the page is built.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.progress_tv)).getText().toString());

        click(pdf.findViewById(R.id.sign_tv));
        Intent next = shadowOf(pdf).getNextStartedActivity();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, next).setup().get();
        View pad = signature.findViewById(R.id.signature_view);
        // A down event at (10,10) and a move to (60,40) draw one stroke, so there is a signature
        // to confirm.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        click(signature.findViewById(R.id.confirm_btn));
        // The viewer holds one new page view, not the first one, once the signed document has
        // loaded.
        waitFor(() -> signature.isFinishing() && root.getChildCount() == 1 && root.getChildAt(0) != first);
        assertEquals(View.GONE, pdf.findViewById(R.id.sign_tv).getVisibility());
        File signed = new File(pdf.getCacheDir(), "quotation-" + quote.get("guid") + "-signed.pdf");
        StringBuilder note = new StringBuilder();
        // Each character becomes four upper-case hex digits of its code, so 'A' would give 0041.
        for (char c : "客户已签名确认".toCharArray()) {
            note.append(String.format("%04X", (int) c));
        }
        // Read as ISO-8859-1, each byte of the file is one char, so the hex note is found as plain
        // text.
        assertTrue(new String(Files.readAllBytes(signed.toPath()), StandardCharsets.ISO_8859_1).contains(note));
    }
}
