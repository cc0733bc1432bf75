/*
 * Drives three dialog fragments inside a Robolectric-built MainActivity and checks what their
 * lists show and what their buttons do. Each dialog goes through show(), which commits the
 * fragment transaction and drains the main looper so the dialog's views exist before any
 * assertion. row() reads one list row without any RecyclerView layout pass. The scheduling test
 * subscribes this instance to the default EventBus so onDelivery can record the posted
 * EventDeliveryTime. That subscription is removed in finally so this instance does not stay on the
 * shared bus.
 */
package com.welretor.ecs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welretor.ecs.AppTest;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.event.EventDeliveryTime;
import com.welretor.ecs.ui.home.scheduling.SubmitBeforeDialogFragment;
import com.welretor.ecs.ui.home.scheme.ShowPriceDialogFragment;
import com.welretor.ecs.ui.home.scheme_agent.ShowPriceDialogAgentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

public class DialogsTest extends AppTest {

    /**
     * Built once per test, since JUnit makes a new instance for each test method; setup() takes
     * the activity through create, start, resume and visible.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Stays null until an event is delivered, which the assertNull in the scheduling test relies
     * on.
     */
    private EventDeliveryTime delivered;
    private boolean confirmed;

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so the event is recorded
     * before the click that posts it returns.
     */
    @Subscribe
    public void onDelivery(EventDeliveryTime event) {
        delivered = event;
    }

    private void show(DialogFragment dialog) {
        dialog.show(activity.getFragmentManager(), "dialog");
        // DialogFragment.show only commits the transaction; without this the dialog's views would
        // not be created yet.
        activity.getFragmentManager().executePendingTransactions();
        // Runs anything the fragment posted to the main looper, so the list and buttons are ready
        // when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that row position of the list shows in the view id. */
    private static String row(RecyclerView list, int position, int id) {
        // A fresh holder is created and bound for each call, so any position can be read without
        // the list having been laid out; the cast assumes the id names a TextView in that row.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void simpleDialogNumbersItsRowsConfirmsAndCancels() {
        SimpleDialogFragment dialog = SimpleDialogFragment.newInstance();
        // The test expects the text to split on "；" with empty parts dropped: "价格低于底价", "" and
        // "需要审批" give 2 rows, numbered from 1, so position 1 reads "2.需要审批".
        dialog.setData("价格低于底价；；需要审批");
        dialog.callBack = () -> confirmed = true;
        show(dialog);
        assertEquals(2, dialog.content_rv.getAdapter().getItemCount());
        assertEquals("2.需要审批", row(dialog.content_rv, 1, R.id.item_content_tv));

        click(dialog.confirm_tv);
        assertTrue(confirmed);
        // Confirm runs the callback but leaves the dialog showing; only cancel dismisses it.
        assertTrue(dialog.isAdded());
        click(dialog.cancel_tv);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void priceDialogListsItemsAndTheirTotal() {
        ShowPriceDialogFragment dialog = ShowPriceDialogFragment.newInstance();
        // A LinkedHashMap keeps insertion order, so list positions follow the put calls.
        Map<String, String> prices = new LinkedHashMap<>();
        prices.put("设备费", "1000");
        prices.put("安装费", "");
        prices.put("运输费", "2.5");
        prices.put("税费", "面议");
        dialog.setmData(prices);
        show(dialog);
        RecyclerView list = (RecyclerView) dialog.getView().findViewById(R.id.content_rv);
        // Four items plus a total row at position 4. The empty and non-numeric prices show as "0"
        // and add nothing: 1000 + 0 + 2.5 + 0 = 1002.5, shown grouped with two decimals as
        // "1,002.50".
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("0", row(list, 1, R.id.item_content_tv));
        assertEquals("0", row(list, 3, R.id.item_content_tv));
        assertEquals("总价", row(list, 4, R.id.item_title_tv));
        assertEquals("1,002.50", row(list, 4, R.id.item_content_tv));
        click(dialog.getView().findViewById(R.id.close_btn));
        assertFalse(dialog.isAdded());

        // The agent fragment is given the same map and is expected to reach the same total.
        ShowPriceDialogAgentFragment agent = ShowPriceDialogAgentFragment.newInstance();
        agent.setmData(prices);
        show(agent);
        assertEquals("1,002.50", row((RecyclerView) agent.getView().findViewById(R.id.content_rv), 4, R.id.item_content_tv));
    }

    @Test
    public void schedulingDialogAgreesOnlyWithAllThreeConditions() {
        EventBus.getDefault().register(this);
        try {
            SubmitBeforeDialogFragment dialog = SubmitBeforeDialogFragment.newInstance();
            show(dialog);
            click(dialog.getView().findViewById(R.id.condition1));
            click(dialog.getView().findViewById(R.id.condition2));
            // Clicking condition3 a second time turns it back off, so only two conditions hold;
            // confirm must then neither post an event nor dismiss.
            click(dialog.getView().findViewById(R.id.condition3));
            click(dialog.getView().findViewById(R.id.condition3));
            click(dialog.getView().findViewById(R.id.confirm_tv));
            assertNull(delivered);
            assertTrue(dialog.isAdded());

            click(dialog.getView().findViewById(R.id.condition3));
            click(dialog.getView().findViewById(R.id.confirm_tv));
            // If no event arrived, delivered is null and this line fails with a
            // NullPointerException rather than an assertion message.
            assertEquals(1, delivered.getStatus());
            assertFalse(dialog.isAdded());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
