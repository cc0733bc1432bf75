/*
 * Tests the standard drawing search screen and the download of its drawings. The setup opens the
 * screen from the tool menu and waits for its three unfiltered rows, with rows waiting for a row
 * count and then laying the list out so its children exist. pick chooses from a popup filter list,
 * and download drives FileDownloader's service by hand until the screen starts the activity that
 * opens the file. The service binding is undone after each test because FileDownloader holds it in
 * statics.
 */
package com.welretor.ecs.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welretor.ecs.App;
import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.RemotePDFActivity;
import com.welretor.ecs.ui.tool.lds.LDSStandardDrawingActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowStatFs;

public class LDSStandardDrawingTest extends AppTest {

    /**
     * One application shadow, shared by the popup and started-service checks below.
     */
    private final ShadowApplication app = shadowOf((Application) App.getContext());
    private LDSStandardDrawingActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        Intent i = new Intent(App.getContext(), MainActivity.class).putExtra("position", -1);
        // The last sub-menu of the fourth menu group that targets this screen is sent as the menu
        // extra.
        for (AppMenu.Menu m : Constants.MENUS.get(3).getSubMenus()) {
            if (m.getIntentClass() == LDSStandardDrawingActivity.class) {
                i.putExtra("menu", m);
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        screen = Robolectric.buildActivity(LDSStandardDrawingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = screen.findViewById(R.id.recycleView);
        // Three rows is the full unfiltered list that the other steps expect to return to.
        rows(3);
    }

    /** FileDownloader keeps its service connection in statics: leave none for the next test. */
    @After
    public void unbind() {
        FileDownloader.getImpl().unBindService();
    }

    private void rows(int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        // The 4000-pixel height leaves room for every row, so getChildAt finds any row index.
        list.layout(0, 0, 480, 4000);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        click(screen.findViewById(id));
    }

    private void pick(int id, int position) {
        click(id);
        // Waits for a list that is actually showing, not only recorded, before clicking an item in
        // it.
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        ((ListView) app.getLatestPopupWindow().getContentView()).performItemClick(null, position, position);
    }

    @Test
    public void picksSizesDoorClearAndPanel() {
        // Filters on the product at place 1, then narrows by hoistway width before searching.
        pick(R.id.product_name_tv, 1);
        assertEquals("Passenger elevator", ((TextView) screen.findViewById(R.id.product_name_tv)).getText().toString());
        ((EditText) screen.findViewById(R.id.hoistway_width_tv)).setText("2200");
        click(R.id.search_btn);
        View panel = screen.findViewById(R.id.ll_panel);
        // Searching folds the filter panel away.
        assertEquals(View.GONE, panel.getVisibility());
        rows(1);
        assertEquals("LDS-P1000-175  乘客电梯有机房标准布置图", text(list.getChildAt(0), R.id.title_tv));

        click(R.id.rl_search);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Clearing the filters and searching again brings all three rows back.
        click(R.id.clear_btn);
        click(R.id.search_btn);
        rows(3);
        click(R.id.rl_search);
        // The door filter alone also narrows the list to one drawing.
        pick(R.id.perforation_door_tv, 1);
        click(R.id.search_btn);
        rows(1);
        assertEquals("LDS-B1600-175  医用电梯贯通门标准布置图", text(list.getChildAt(0), R.id.title_tv));
    }

    private Intent download(int row) {
        // Robolectric has no free space and runs no service by itself: give the files folder
        // room, and run the download service the app starts.
        ShadowStatFs.registerStats(screen.getFilesDir(), 100, 100, 100);
        list.getChildAt(row).findViewById(R.id.download_tv).performClick();
        // Waits until the app has asked for the download service to be started.
        waitFor(() -> app.peekNextStartedService() != null);
        // Start id 1 with no flags runs the command the app asked for on a service built from the
        // app's own intent.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, app.getNextStartedService())
                .create().startCommand(0, 1);
        // FileDownloader hands its callbacks to the main thread a few milliseconds later.
        waitFor(() -> {
            // Each poll moves the main looper 50 milliseconds on so the delayed callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        // The download state changes the rows, so they are waited for and laid out again before
        // one is read.
        rows(3);
        assertEquals("已下载", text(list.getChildAt(row), R.id.download_tv));
        // The file is opened by the activity the screen starts once the download ends.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void downloadedPdfOpensInTheViewer() {
        assertEquals("下载", text(list.getChildAt(0), R.id.download_tv));
        // The first row is a PDF, which opens in the app's viewer with one page and no sign
        // button.
        RemotePDFActivity pdf = Robolectric.buildActivity(RemotePDFActivity.class, download(0)).setup().get();
        LinearLayout root = pdf.findViewById(R.id.remote_pdf_root);
        waitFor(() -> root.getChildCount() == 1);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.GONE, pdf.findViewById(R.id.sign_tv).getVisibility());
    }

    @Test
    public void otherDrawingOpensWithAnAppForItsType() {
        // The third row is a .dwg file, which is handed to a view intent with the file's path.
        Intent opened = download(2);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().getPath().endsWith(".dwg"));
    }
}
