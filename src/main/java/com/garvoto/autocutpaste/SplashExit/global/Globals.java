/*
 * Process-wide static state and helpers for the app-list feature. It holds the base address, the
 * splash and exit paths and APP_ID that AppListJSONParser joins into request URLs, plus links and
 * lists that other code fills in. It also holds wrappers over a single private SharedPreferences
 * file, named by the string resource description1, used to cache raw server answers. Only what
 * goes through the preference wrappers outlives the process; the static fields start over from
 * these initial values on every launch.
 */
package com.garvoto.autocutpaste.SplashExit.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvoto.autocutpaste.R;
import com.garvoto.autocutpaste.SplashExit.model.AppList;

import java.util.ArrayList;

public class Globals {

    /**
     * Plain static ArrayLists with no locking, shared by all code that reads or writes them.
     */
    public static ArrayList<AppList> splashAppList = new ArrayList<>();
    public static ArrayList<AppList> exitAppList = new ArrayList<>();
    public static ArrayList<AppList> shareFourList = new ArrayList<>();
    /**
     * Joined as strURL + path + "/" + APP_ID to form each GET request, so it must end with a
     * slash.
     */
    public static String strURL = "https://apps.example/app/service/";
    public static String splashstr = "app_link/photography_app_studio_splash";
    public static String exitstr = "app_link/photography_app_studio_exit";

    /**
     * Preference keys under which the raw JSON of the splash and exit answers is stored and later
     * read back by GetSavedAppList.
     */
    public static final String SPLASH_JSON = "splash_json";
    public static final String EXIT_JSON = "exit_json";

    /**
     * Null until a server answer or a saved answer with status true sets them from "privacy_link"
     * and "ac_link".
     */
    public static String privacyPolicy = null, accountLink = null;
    public static Bitmap selectedBitmap = null;

    public static String APP_ID = "YOUR_APP_ID";
    /**
     * Returns "" for a null context or a missing key, so callers can test the result with
     * TextUtils.isEmpty.
     */
    public static String getPrefString(Context context, String key) {
        if (context != null) {
            return context.getSharedPreferences(
                    context.getString(R.string.description1), Context.MODE_PRIVATE).getString(key, "");
        } else {
            return "";
        }

    }

    /**
     * Has no null check on context. commit writes synchronously on the calling thread, and its
     * success result is discarded.
     */
    public static void setPrefString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.description1),
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns false both for a null context and for a key that was never stored.
     */
    public static boolean getPrefBoolean(Context context, String key) {
        if (context != null) {
            return context.getSharedPreferences(
                    context.getString(R.string.description1), Context.MODE_PRIVATE).getBoolean(key, false);

        } else {
            return false;
        }
    }

    public static void setPrefBoolean(Context context, String key, boolean flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.description1),
                Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, flag);
        editor.commit();
    }

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String TOKEN = "token";

    /**
     * check network connection
     */
    public static Boolean CheckNet(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    public static String url;
    public static boolean isRate = false;
}
