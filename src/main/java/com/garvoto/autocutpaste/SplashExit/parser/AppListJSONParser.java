/*
 * Loads lists of promoted apps from a web service with Volley and turns each answer's "data" array
 * into AppList objects. SelectAllApps sends a GET request, caches the raw answer in preferences
 * under SPLASH_JSON or EXIT_JSON, and on every outcome calls back the context as an
 * AppListListener. The callback passes a list, or null on failure, together with isExit so that
 * one listener can tell splash answers from exit answers. GetSavedAppList rebuilds a list from
 * that cache without a request. Both paths update Globals.privacyPolicy and Globals.accountLink.
 */
package com.garvoto.autocutpaste.SplashExit.parser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garvoto.autocutpaste.SplashExit.global.Globals;
import com.garvoto.autocutpaste.SplashExit.model.AppList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListJSONParser {

    AppListListener objAppListListener;
    /**
     * Shared by every parser instance and created lazily from the application context, so the
     * queue does not keep an activity alive.
     */
    private static RequestQueue queue;

    public interface AppListListener {
        /**
         * appLists is null whenever the request, the answer or its parsing fails.
         */
        void OnAppListReceived(ArrayList<AppList> appLists, boolean isExit);
    }

    /**
     * Reads three string fields from each element. A missing key or a non-object element throws,
     * and the whole result becomes null instead of a partial list; for example, two items where
     * the second lacks "icon_link" give null, not one app. An empty array gives an empty list.
     */
    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) {
        ArrayList<AppList> objAppList = new ArrayList<>();
        AppList app;
        try {
            int i = 0;
            while (i < jsonArray.length()) {
                app = new AppList();
                //---getting JSONObject from jsonArray---
                app.setAppName(jsonArray.getJSONObject(i).getString("application_name"));
                app.setAppUrl(jsonArray.getJSONObject(i).getString("application_link"));
                app.setAppImage(jsonArray.getJSONObject(i).getString("icon_link"));
                objAppList.add(app);
                i++;
            }
        } catch (Exception e) {
            objAppList = null;
        }
        return objAppList;
    }

    /**
     * Reads the answer saved under key (SPLASH_JSON or EXIT_JSON). It is used only if "status" is
     * true, and the links overwrite the globals only when non-empty. Gives null when nothing is
     * saved, "data" is empty, an item lacks a key or the JSON is malformed.
     */
    public ArrayList<AppList> GetSavedAppList(Context context, String key) {
        // getPrefString gives "" when nothing was saved, so the isEmpty check sends that case
        // straight to the null return.
        String response = Globals.getPrefString(context, key);
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);

                // A missing or non-boolean "status" throws JSONException, which the catch below
                // turns into a null result.
                if (obj.getBoolean("status")) {

                    // optString gives "" for a missing key, so the emptiness test leaves any
                    // earlier global link in place.
                    if (obj.optString("ac_link") != null && !TextUtils.isEmpty(obj.optString("ac_link"))) {
                        Globals.accountLink = obj.optString("ac_link");
                    }

                    if (obj.optString("privacy_link") != null && !TextUtils.isEmpty(obj.optString("privacy_link"))) {
                        Globals.privacyPolicy = obj.optString("privacy_link");

                    }
                    // Throws when "data" is missing or is not an array, which also ends in null.
                    JSONArray jsonArray = obj.getJSONArray("data");
                    if (jsonArray.length() != 0) {

                        // Can still be null if an element lacks one of the three keys.
                        return SetAppListPropertiesFromJSONArray(jsonArray);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        return null;
    }

    /**
     * The context must implement AppListListener, since every outcome below casts it to that type
     * to report the result.
     */
    public void SelectAllApps(final Context context, String appListPath, final boolean isExit) {
        try {
            if (queue == null)
                queue = Volley.newRequestQueue(context.getApplicationContext());
            // For example, with appListPath set to Globals.splashstr the request goes to strURL +
            // splashstr + "/" + APP_ID.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Globals.strURL + appListPath + "/" + Globals.APP_ID,
                    new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.e("reponse1", response.toString());
                        if (response != null) {
                            // The raw answer is stored before "status" is checked, so a
                            // status-false answer is cached too, and GetSavedAppList will later
                            // return null for it.
                            if (isExit)
                                Globals.setPrefString(context, Globals.EXIT_JSON, response.toString());
                            else
                                Globals.setPrefString(context, Globals.SPLASH_JSON, response.toString());

                            if (response.getBoolean("status")) {
                                // Unlike GetSavedAppList, these use getString, so a missing link
                                // key throws into the catch below and the listener gets null,
                                // although the answer has already been cached.
                                Globals.privacyPolicy = response.getString("privacy_link");
                                Globals.accountLink = response.getString("ac_link");
                                // An empty "data" array reaches the listener as an empty list
                                // here, whereas GetSavedAppList returns null for it.
                                JSONArray jsArray = response.getJSONArray("data");
                                if (jsArray != null) {
                                    objAppListListener = (AppListListener) context;
                                    objAppListListener.OnAppListReceived
                                            (SetAppListPropertiesFromJSONArray(jsArray), isExit);
                                } else {
                                    objAppListListener = (AppListListener) context;
                                    objAppListListener.OnAppListReceived
                                            (null, isExit);
                                }
                            } else {
                                objAppListListener = (AppListListener) context;
                                objAppListListener.OnAppListReceived
                                        (null, isExit);
                            }
                        } else {
                            objAppListListener = (AppListListener) context;
                            objAppListListener.OnAppListReceived
                                    (null, isExit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        objAppListListener = (AppListListener) context;
                        objAppListListener.OnAppListReceived
                                (null, isExit);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley calls this for transport failures, timeouts and error HTTP statuses
                    // alike, and each is reported as a null list.
                    objAppListListener = (AppListListener) context;
                    objAppListListener.OnAppListReceived
                            (null, isExit);
                }
            });
            queue.add(request);
        } catch (Exception e) {
            // Covers failures while building the request or adding it to the queue, before any
            // network traffic.
            e.printStackTrace();
            objAppListListener = (AppListListener) context;
            objAppListListener.OnAppListReceived
                    (null, isExit);
        }
    }
}
