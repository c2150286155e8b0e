/*
 * Checks the splash screen's delayed start of MainActivity. Nothing starts at 2999 ms,
 * MainActivity starts at 3000 ms and the splash finishes. There is no second start, and nothing
 * starts if the screen is destroyed before the delay ends.
 */
package com.garvoto.autocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvoto.autocutpaste.SplashExit.activity.MainActivity;
import com.garvoto.autocutpaste.SplashExit.activity.Splace;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplaceTest {

    @Test
    public void opensTheHomeScreenAfter3000msThoughNoAdLoads() {
        // Only create() runs, so the delay being checked is the one scheduled in onCreate.
        Splace splash = Robolectric.buildActivity(Splace.class).create().get();
        assertNotNull(splash.findViewById(R.id.progressBar));
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Another second passes to show no second start follows.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingBefore3000msCancelsTheOpen() {
        ActivityController<Splace> controller = Robolectric.buildActivity(Splace.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Destroying the screen at 1000 ms must cancel the pending start, checked 3000 ms later.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
