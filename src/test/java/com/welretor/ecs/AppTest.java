/*
 * Robolectric's main looper runs posted work only when a test idles it, so these helpers drive it
 * by hand. The mock server is started once per test class before its tests run. click performs a
 * click and drains what it posted. waitFor polls a condition, idling the looper between checks,
 * until the answers posted to it have been handled.
 */
package com.welretor.ecs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.welretor.server.MockServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend stand-in runs in this JVM, and waitFor lets the main
 * looper deliver the answers that arrive from it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MockServer.start();
    }

    /** Runs what the test left posted, such as the reset of Butter Knife's click debouncing. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks like a person: the click, then what it posted. Butter Knife's debouncing takes
     * further clicks only after the main looper has run the reset that a click posts.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is in real time; the 20 ms sleep between idles gives answers real time to
        // reach the looper.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling, so a condition already met by posted work
            // passes on the first pass without sleeping.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
