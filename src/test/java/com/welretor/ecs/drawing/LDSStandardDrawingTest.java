package com.welretor.ecs.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

    private LDSStandardDrawingActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        AppMenu.Menu entry = null;
        for (AppMenu.Menu m : Constants.MENUS.get(3).getSubMenus()) {
            if (m.getIntentClass() == LDSStandardDrawingActivity.class) {
                entry = m;
            }
        }
        Intent i = new Intent(App.getContext(), MainActivity.class).putExtra("menu", entry).putExtra("position", -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        screen = Robolectric.buildActivity(LDSStandardDrawingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = screen.findViewById(R.id.recycleView);
        rows(4);
    }

    /** FileDownloader keeps its service connection in statics: leave none for the next test. */
    @After
    public void unbind() {
        FileDownloader.getImpl().unBindService();
    }

    private void rows(int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    private TextView view(int id) {
        return screen.findViewById(id);
    }

    private String rowText(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int id, int position) {
        click(id);
        ShadowApplication app = shadowOf((Application) App.getContext());
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        ListView options = (ListView) app.getLatestPopupWindow().getContentView();
        options.performItemClick(null, position, position);
    }

    @Test
    public void picksAndSizesFilterTheList() {
        assertEquals("乘客电梯 / 有机房 / 1000kg / 1.75m/s", rowText(0, R.id.product_tv));
        pick(R.id.product_name_tv, 1);
        assertEquals("Passenger elevator", view(R.id.product_name_tv).getText().toString());
        assertEquals("1", view(R.id.product_name_tv).getTag());
        ((EditText) view(R.id.hoistway_width_tv)).setText("2050");
        click(R.id.search_btn);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_panel).getVisibility());
        rows(1);
        assertEquals("LDS-P1000-100  乘客电梯无机房标准布置图", rowText(0, R.id.title_tv));
    }

    @Test
    public void doorPickAllClearAndPanelToggle() {
        pick(R.id.perforation_door_tv, 1);
        assertEquals("是", view(R.id.perforation_door_tv).getText().toString());
        assertEquals("True", view(R.id.perforation_door_tv).getTag());
        click(R.id.search_btn);
        rows(1);
        assertEquals("LDS-B1600-175  医用电梯贯通门标准布置图", rowText(0, R.id.title_tv));

        LinearLayout panel = screen.findViewById(R.id.ll_panel);
        click(R.id.rl_search);
        assertEquals(View.VISIBLE, panel.getVisibility());
        pick(R.id.perforation_door_tv, 0);
        assertNull(view(R.id.perforation_door_tv).getTag());
        pick(R.id.speed_tv, 2);
        assertEquals("1.5", view(R.id.speed_tv).getTag());
        click(R.id.clear_btn);
        assertEquals("", view(R.id.speed_tv).getText().toString());
        assertNull(view(R.id.speed_tv).getTag());
        click(R.id.search_btn);
        rows(4);
        click(R.id.rl_search);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.rl_search);
        assertEquals(View.GONE, panel.getVisibility());
    }

    private Intent download(int row) {
        // Robolectric has no free space and runs no service by itself: give the files folder
        // room, and run the download service the app starts.
        ShadowStatFs.registerStats(screen.getFilesDir(), 100, 100, 100);
        list.getChildAt(row).findViewById(R.id.download_tv).performClick();
        ShadowApplication app = shadowOf((Application) App.getContext());
        waitFor(() -> app.peekNextStartedService() != null);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, app.getNextStartedService())
                .create().startCommand(0, 1);
        // FileDownloader hands its callbacks to the main thread a few milliseconds later.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        rows(4);
        assertEquals("已下载", rowText(row, R.id.download_tv));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void downloadedPdfOpensInTheViewer() {
        assertEquals("下载", rowText(0, R.id.download_tv));
        Intent opened = download(0);
        assertTrue(opened.getStringExtra("url").startsWith("file:"));
        RemotePDFActivity pdf = Robolectric.buildActivity(RemotePDFActivity.class, opened).setup().get();
        LinearLayout root = pdf.findViewById(R.id.remote_pdf_root);
        waitFor(() -> root.getChildCount() == 1);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void otherDrawingOpensWithAnAppForItsType() {
        Intent opened = download(2);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("content", opened.getData().getScheme());
        assertTrue(opened.getData().getPath().endsWith(".dwg"));
    }
}
