/*
 * Checks three answers that give no usable list: a false status, an item without a link, and an
 * unknown path. Each must empty Globals.exitAppList and the exit grid.
 */
package com.garvoto.autocutpaste;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.garvoto.autocutpaste.SplashExit.activity.ExitActivity;
import com.garvoto.autocutpaste.SplashExit.global.Globals;
import com.garvoto.autocutpaste.SplashExit.parser.AppListJSONParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** An answer that holds no list: the listener gets null, the global list empties, the grid clears. */
public class AppListErrorTest extends ScreenTest {

    private void assertGridCleared() throws Exception {
        // Seeds one app so the grid starts with exactly one cell. The emptying can then only come
        // from the exit screen's own request.
        Globals.exitAppList = new AppListJSONParser().SetAppListPropertiesFromJSONArray(
                new JSONArray().put(new JSONObject().put("application_name", "Old App")
                        .put("application_link", "market://details?id=old").put("icon_link", "")));
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).create().get();
        GridView grid = exit.findViewById(R.id.gvAppList);
        assertEquals(1, grid.getAdapter().getCount());
        waitFor(() -> Globals.exitAppList.isEmpty());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void statusFalse() throws Exception {
        // With no list under this name, the server answers "status" false.
        server.lists.remove("photography_app_studio_exit");
        assertGridCleared();
    }

    @Test
    public void itemWithoutAKey() throws Exception {
        // The only item has a name but no application_link or icon_link.
        server.lists.put("photography_app_studio_exit", new JSONArray().put(new JSONObject().put("application_name", "No Link")));
        assertGridCleared();
    }

    @Test
    public void errorAnswer() throws Exception {
        // This path misses the server's app_link pattern, so it answers 404.
        Globals.strURL = server.url() + "nowhere/";
        assertGridCleared();
    }
}
