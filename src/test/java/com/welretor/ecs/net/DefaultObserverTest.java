/*
 * Checks how DefaultObserver handles a request's three outcomes: success, a failure the server
 * flags, and an HTTP error. Each test subscribes to a drop-down request through RxHelper's
 * schedulers with an observer tied to a fresh MainActivity that records only what onSuccess gets.
 * The progress dialog and the toasts are then read from Robolectric's shadows.
 */
package com.welretor.ecs.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.model.DropDown;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DefaultObserverTest extends AppTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and a null
     * received.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private BaseResponse<List<DropDown>> received;

    private void load(String fieldCode) {
        HttpFactory.getApiService().getDropDownList(fieldCode, "Elevator")
                .compose(RxHelper.<BasicResponse<List<DropDown>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<DropDown>>>(activity, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<DropDown>> response) {
                        // Written only on success, so a null afterwards shows onSuccess never ran.
                        received = response;
                    }
                });
    }

    @Test
    public void successHandsOnTheDataAndClosesTheProgress() {
        load("EL_ATTRIBUTE");
        // The dialog is already showing before any answer arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> received != null);
        assertEquals("乘客电梯", received.getData().get(0).getText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failureFlagShowsTheServersMessage() {
        load("NO_SUCH_FIELD");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The server's message for the unknown field is shown as a toast and the data is not
        // passed on.
        assertEquals("没有该字段的选项", ShadowToast.getTextOfLatestToast());
        assertNull(received);
    }

    @Test
    public void errorShowsItsMessage() {
        // The same service on the mock server but under a path it does not serve, so the request
        // ends in a 404 error.
        new retrofit2.Retrofit.Builder().baseUrl("http://localhost:" + com.welretor.server.MockServer.PORT + "/none/")
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build().create(ApiService.class).getDropDownList("EL_ATTRIBUTE", "Elevator")
                .compose(RxHelper.<BasicResponse<List<DropDown>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<DropDown>>>(activity, true) {
                    @Override
                    public void onSuccess(BaseResponse<List<DropDown>> response) {
                        received = response;
                    }
                });
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The error toast carries the status code, and the progress dialog is closed as well.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(received);
    }
}
