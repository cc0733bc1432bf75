// Stand-in for PDFPagerAdapter of the PDF view pager library, which no registry serves: one page
// view per page of the PDF file (a name in the cache folder where RemotePDFViewPager puts its
// downloads). The platform's PdfRenderer is native code that Robolectric cannot run, so
// each page is a plain view naming its page, and the pages are counted from the file's page
// objects.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private int pages;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = new File(context.getCacheDir(), pdfPath);
        try {
            // This counts page objects, with the lookahead leaving out /Pages, where the library
            // asks PdfRenderer; an unreadable file gives 0 pages.
            Matcher matcher = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])")
                    .matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            while (matcher.find()) {
                pages++;
            }
        } catch (IOException e) {
            pages = 0;
        }
    }

    @Override
    public int getCount() {
        return pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView view = new TextView(context);
        view.setText((position + 1) + " / " + pages);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Empty here; the library's close releases its PdfRenderer.
     */
    public void close() {
    }
}
