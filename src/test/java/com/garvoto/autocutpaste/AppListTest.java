/*
 * Runs the home and exit screens against the local app-list server. Online, they show the served
 * lists, save the raw answer in shared preferences and set Globals.privacyPolicy. Offline, the
 * exit screen rebuilds its list and link from its saved answer, while the home screen, with no
 * saved answer, stays empty. A connectivity broadcast makes the home screen fetch again and show
 * the changed list.
 */
package com.garvoto.autocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.garvoto.autocutpaste.SplashExit.activity.ExitActivity;
import com.garvoto.autocutpaste.SplashExit.activity.MainActivity;
import com.garvoto.autocutpaste.SplashExit.global.Globals;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The "more apps" lists fetched from the stand-in server, saved, shown offline and refreshed. */
public class AppListTest extends ScreenTest {

    @Test
    public void homeAndExitScreensListTheServersApps() throws Exception {
        // Points the first icon at a framework drawable, so it loads without the network and the
        // logo visibly changes.
        server.lists.getJSONArray("photography_app_studio_splash").getJSONObject(0)
                .put("icon_link", "android.resource://com.garvoto.autocutpaste/" + android.R.drawable.star_on);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !names(home.findViewById(R.id.rvAppList)).isEmpty());
        ImageView icon = home.findViewById(R.id.imgLogo);
        // The logo must stop matching the launcher icon's bitmap, which proves the served icon was
        // loaded into it.
        Bitmap layoutDefault = ((BitmapDrawable) home.getDrawable(R.mipmap.ic_launcher)).getBitmap();
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && !((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(layoutDefault));
        assertEquals(served(Globals.splashstr), names(home.findViewById(R.id.rvAppList)));
        // The answer is saved under Globals.SPLASH_JSON in preferences named by string
        // description1. Its "data" array must equal the served list exactly.
        String saved = home.getSharedPreferences(home.getString(R.string.description1), Context.MODE_PRIVATE)
                .getString(Globals.SPLASH_JSON, "");
        assertEquals(server.lists.getJSONArray("photography_app_studio_splash").toString(),
                new JSONObject(saved).getJSONArray("data").toString());
        // The privacy link comes from the answer's privacy_link field.
        assertEquals("https://apps.example/privacy-policy", Globals.privacyPolicy);

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        GridView grid = exit.findViewById(R.id.gvAppList);
        waitFor(() -> !names(grid).isEmpty());
        assertEquals(served(Globals.exitstr), names(grid));
        View cell = grid.getAdapter().getView(0, null, grid);
        // A built cell must have its logo drawable set and an animation on llApp.
        assertNotNull(((ImageView) cell.findViewById(R.id.imgLogo)).getDrawable());
        assertNotNull(cell.findViewById(R.id.llApp).getAnimation());
    }

    @Test
    public void offlineScreensShowTheSavedList() throws Exception {
        ExitActivity online = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Waiting for the list ensures the exit answer has been saved before going offline.
        waitFor(() -> !Globals.exitAppList.isEmpty());
        online.finish();
        // Clearing the active network makes the connectivity check report offline for the screens
        // built next.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Emptying the in-memory list and link means anything shown next must come from the saved
        // answer.
        Globals.exitAppList.clear();
        Globals.privacyPolicy = null;

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the exit answer was saved while online, so the home screen has nothing to show.
        assertEquals(Collections.emptyList(), names(home.findViewById(R.id.rvAppList)));
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        waitFor(() -> !names(exit.findViewById(R.id.gvAppList)).isEmpty());
        assertEquals(served(Globals.exitstr), names(exit.findViewById(R.id.gvAppList)));
        // The privacy link is restored from the saved exit answer.
        assertEquals("https://apps.example/privacy-policy", Globals.privacyPolicy);

        // A saved answer with empty links leaves the links as they are.
        Globals.setPrefString(exit, Globals.EXIT_JSON, "{\"status\":true,\"privacy_link\":\"\",\"ac_link\":\"\",\"data\":"
                + server.lists.getJSONArray("photography_app_studio_exit") + "}");
        Robolectric.buildActivity(ExitActivity.class).setup();
        // The link must still be the earlier one after reading a saved answer whose links are
        // empty.
        assertEquals("https://apps.example/privacy-policy", Globals.privacyPolicy);
    }

    @Test
    public void connectivityChangeShowsTheChangedList() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !names(home.findViewById(R.id.rvAppList)).isEmpty());
        // The new list can only appear if the broadcast makes the home screen request again.
        server.lists.put("photography_app_studio_splash", new JSONArray()
                .put(new JSONObject().put("application_name", "New App").put("application_link", "market://details?id=new")
                        .put("icon_link", "")));
        // The receiver registered in onResume for CONNECTIVITY_ACTION gets this broadcast, because
        // setup() has already resumed the screen.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The list must show exactly the one new app, replacing the earlier ones.
        waitFor(() -> names(home.findViewById(R.id.rvAppList)).equals(Collections.singletonList("New App")));
    }
}
