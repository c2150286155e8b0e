/*
 * Opens the exit screen once its grid has apps. It then checks that back keeps the screen open, No
 * goes home, the privacy link opens the policy page, and tapping a cell opens that app's link.
 */
package com.garvoto.autocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.GridView;

import com.garvoto.autocutpaste.SplashExit.activity.ExitActivity;
import com.garvoto.autocutpaste.SplashExit.activity.MainActivity;
import com.garvoto.autocutpaste.SplashExit.activity.WebActivity;
import com.garvoto.autocutpaste.SplashExit.global.Globals;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ExitActivityTest extends ScreenTest {
    private ExitActivity exit;

    @Before
    public void openExitScreen() throws Exception {
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Every test starts from a grid filled with the server's exit list.
        waitFor(() -> !names(exit.findViewById(R.id.gvAppList)).isEmpty());
    }

    @Test
    public void backDoesNothingAndNoOpensTheHomeScreen() {
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btnNo).performClick();
        // No must start MainActivity and finish the exit screen.
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void privacyLinkShowsThePolicy() throws Exception {
        exit.findViewById(R.id.txtPrivacyPolicy).performClick();
        // open() starts the screen the click requested, here WebActivity. It loads
        // Globals.privacyPolicy as set by the exit answer.
        WebActivity web = open(exit);
        assertEquals("https://apps.example/privacy-policy", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tappingAnAppOpensItsLink() {
        GridView grid = exit.findViewById(R.id.gvAppList);
        // Position 2 is the third app. The resulting ACTION_VIEW intent must carry that app's link
        // from the global list.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Globals.exitAppList.get(2).getAppUrl()), view.getData());
    }
}
