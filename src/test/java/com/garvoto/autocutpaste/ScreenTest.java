package com.garvoto.autocutpaste;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvoto.autocutpaste.SplashExit.global.Globals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import appservice.AppListServer;

/**
 * What the screen tests share: the stand-in app-list server on 127.0.0.1 with the lists of
 * stubs/applists.json, Globals.strURL pointed at it, and ways to wait for, open and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected AppListServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppListServer("stubs/applists.json");
        Globals.strURL = server.url();
        Globals.splashAppList = new ArrayList<>();
        Globals.exitAppList = new ArrayList<>();
        Globals.privacyPolicy = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where answers and frames arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the screen that the given one started last, as the system would. */
    protected static <T extends Activity> T open(Activity from) throws ClassNotFoundException {
        return open(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The app names that a screen shows, in order. */
    protected static List<String> names(View view) {
        List<String> names = new ArrayList<>();
        if (view.getId() == R.id.txtName) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names.addAll(names(((ViewGroup) view).getChildAt(i)));
            }
        }
        return names;
    }

    /** The names of the apps that the server holds under a list name such as Globals.splashstr. */
    protected List<String> served(String link) throws Exception {
        List<String> names = new ArrayList<>();
        org.json.JSONArray apps = server.lists.getJSONArray(link.substring(link.lastIndexOf('/') + 1));
        for (int i = 0; i < apps.length(); i++) {
            names.add(apps.getJSONObject(i).getString("application_name"));
        }
        return names;
    }
}
