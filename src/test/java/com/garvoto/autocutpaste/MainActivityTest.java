/*
 * Checks the home screen. Back opens the exit screen for a result, and Yes there finishes home.
 * Tapping a listed app opens its link, or shows a toast when nothing can handle it.
 */
package com.garvoto.autocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.autocutpaste.SplashExit.activity.ExitActivity;
import com.garvoto.autocutpaste.SplashExit.activity.MainActivity;
import com.garvoto.autocutpaste.SplashExit.global.Globals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ScreenTest {

    @Test
    public void backOpensTheExitScreenAndYesLeavesTheApp() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        // The intent is only peeked, so open() can still take it and start the exit screen.
        Intent toExit = shadowOf(home).peekNextStartedActivityForResult().intent;
        ExitActivity exit = open(home);
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        // Home stays open until the result arrives. receiveResult delivers RESULT_OK for the
        // REQUEST_EXIT request, which onActivityResult answers with finish().
        assertFalse(home.isFinishing());
        shadowOf(home).receiveResult(toExit, shadowOf(exit).getResultCode(), null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void tappingAnAppOpensItsLinkOrToasts() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rvAppList);
        // Waits for at least two rows so that row 1 exists.
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Globals.splashAppList.get(1).getAppUrl()), view.getData());

        // With activity checking on, an intent that no installed activity resolves cannot start,
        // so the second tap must fall back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(1).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
