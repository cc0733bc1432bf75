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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class QuotationDocumentTest extends AppTest {

    private static final String QUOTE = "QT-2024-0001";
    private RemotePDFActivity pdf;
    private LinearLayout root;

    @Before
    public void open() {
        String url = HttpFactory.getApiService().getQuotationDocument(QUOTE, "1").blockingFirst().getData();
        Intent i = new Intent(App.getContext(), RemotePDFActivity.class).putExtra("url", url).putExtra("guid", QUOTE);
        pdf = Robolectric.buildActivity(RemotePDFActivity.class, i).setup().get();
        root = pdf.findViewById(R.id.remote_pdf_root);
        waitFor(() -> root.getChildCount() == 1);
    }

    private SignatureActivity sign(boolean draw, boolean clear) {
        pdf.findViewById(R.id.sign_tv).performClick();
        Intent next = shadowOf(pdf).getNextStartedActivity();
        assertEquals(QUOTE, next.getStringExtra("guid"));
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, next).setup().get();
        View pad = signature.findViewById(R.id.signature_view);
        if (draw) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
        }
        if (clear) {
            signature.findViewById(R.id.clear_btn).performClick();
        }
        signature.findViewById(R.id.confirm_btn).performClick();
        return signature;
    }

    @Test
    public void showsThePagesOfTheQuotation() {
        ViewPager pager = (ViewPager) root.getChildAt(0);
        assertEquals(R.id.pdfViewPager, pager.getId());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, pager.getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.progress_tv)).getText().toString());
    }

    @Test
    public void signingReloadsTheSignedDocument() throws Exception {
        View old = root.getChildAt(0);
        SignatureActivity signature = sign(true, false);
        waitFor(() -> signature.isFinishing() && root.getChildCount() == 1 && root.getChildAt(0) != old);
        assertEquals(View.GONE, pdf.findViewById(R.id.sign_tv).getVisibility());
        File signed = new File(pdf.getCacheDir(), "quotation-" + QUOTE + "-3.pdf");
        String text = new String(Files.readAllBytes(signed.toPath()), StandardCharsets.ISO_8859_1);
        StringBuilder note = new StringBuilder();
        for (char c : "客户已签名确认".toCharArray()) {
            note.append(String.format("%04X", (int) c));
        }
        assertTrue(text.contains(note));
    }

    @Test
    public void aClearedPadSaysSignFirstAndSendsNothing() {
        SignatureActivity signature = sign(true, true);
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(signature.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
