package com.garvoto.autocutpaste;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start here (README): Robolectric launches the manifest's launcher screen, lets the
 * splash's 3000 ms (and the ad's 1000 ms) pass, and prints the screen then showing with its apps.
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        Activity screen = open(splash);
        waitFor(() -> !names(screen.getWindow().getDecorView()).isEmpty());
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        names(screen.getWindow().getDecorView()).forEach(name -> System.out.println("  " + name));
    }
}
