/*
 * Checks resetZigbeeDevice against a WelteVanService bound through Robolectric. Setup gives
 * Robolectric the service's binder for its component name, builds an Activity to pass to the call
 * and reads the reset count beforehand, so each test checks its own increase of one. Both the
 * off-main-thread call and the main-thread call must reach the service once.
 */
package com.weltevan.zigbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;

import com.weltevan.service.WelteVanService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ResetTest extends StackTestCase {
    private Activity activity;
    private int resets;

    @Before
    public void bindTheServiceAndStart() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.weltevan.service", "com.weltevan.service.WelteVanService"),
                new WelteVanService().onBind(null));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        zb.init();
        resets = WelteVanService.getResetCount();
    }

    @Test
    public void resetZigbeeDeviceClosesTheStackAndCallsTheService() throws InterruptedException {
        // The app's call waits for the service; the main looper runs the connection meanwhile.
        Thread app = new Thread(() -> zb.resetZigbeeDevice(activity));
        app.start();
        while (app.isAlive()) {
            // A timed wait means the app thread is blocked on the service, so idling the main
            // looper then delivers the connection callbacks it is waiting for.
            if (app.getState() == Thread.State.TIMED_WAITING) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            app.join(10);
        }
        assertEquals(resets + 1, WelteVanService.getResetCount());
        // amplify returns -1 once the stack is closed, as ZigbeeManagerTest shows.
        assertEquals(-1, zb.amplify(1));
    }

    @Test
    public void resetZigbeeDeviceOnTheMainThreadReturnsAtOnce() throws InterruptedException {
        long start = System.nanoTime();
        zb.resetZigbeeDevice(activity);
        // The call must return in under 5_000_000_000 ns, which is 5 seconds.
        assertTrue(System.nanoTime() - start < 5_000_000_000L);
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 500 times 10 ms, 5 seconds in all, until the service connection has been
        // unbound, which marks the reset as done.
        for (int i = 0; i < 500 && shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(resets + 1, WelteVanService.getResetCount());
    }
}
