package com.garvoto.autocutpaste.SplashExit.parser;

import android.content.Context;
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
import org.json.JSONObject;

public class AppListJSONParser {

    AppListListener objAppListListener;

    public interface AppListListener {
        void OnAppListReceived(ArrayList<AppList> appLists, boolean isExit);
    }

    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) {
        ArrayList<AppList> objAppList = new ArrayList<>();
        AppList ali;
        try {
            int i = 0;
            while (i < jsonArray.length()) {
                ali = new AppList();
                //---getting JSONObject from jsonArray---
                ali.setAppName(jsonArray.getJSONObject(i).getString("application_name"));
                ali.setAppUrl(jsonArray.getJSONObject(i).getString("application_link"));
                ali.setAppImage(jsonArray.getJSONObject(i).getString("icon_link"));
                objAppList.add(ali);
                i++;
            }
        } catch (Exception e) {
            objAppList = null;
        }
        return objAppList;
    }

    public void SelectAllApps(final Context context, String string, final boolean isExit) {
        try {
            RequestQueue queue = Volley.newRequestQueue(context);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Globals.strURL + string + "/" + Globals.APP_ID,
                    new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.e("reponse1", response.toString());
                        if (response != null) {
                            if (isExit)
                                Globals.setPrefString(context, Globals.EXIT_JSON, response.toString());
                            else
                                Globals.setPrefString(context, Globals.SPLASH_JSON, response.toString());

                            if (response.getBoolean("status")) {
                                Globals.privacyPolicy = response.getString("privacy_link");
                                Globals.accountLink = response.getString("ac_link");
                                JSONArray jsArray = response.getJSONArray("data");
                                if (jsArray != null) {
                                    objAppListListener = (AppListListener) context;
                                    objAppListListener.OnAppListReceived
                                            (SetAppListPropertiesFromJSONArray(jsArray), isExit);
                                } else {
                                    objAppListListener = (AppListListener) context;
                                    objAppListListener.OnAppListReceived
                                            ((ArrayList<AppList>) null, isExit);
                                }
                            } else {
                                objAppListListener = (AppListListener) context;
                                objAppListListener.OnAppListReceived
                                        ((ArrayList<AppList>) null, isExit);
                            }
                        } else {
                            objAppListListener = (AppListListener) context;
                            objAppListListener.OnAppListReceived
                                    ((ArrayList<AppList>) null, isExit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        objAppListListener = (AppListListener) context;
                        objAppListListener.OnAppListReceived
                                ((ArrayList<AppList>) null, isExit);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    objAppListListener = (AppListListener) context;
                    objAppListListener.OnAppListReceived
                            ((ArrayList<AppList>) null, isExit);
                }
            });
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
            objAppListListener = (AppListListener) context;
            objAppListListener.OnAppListReceived
                    ((ArrayList<AppList>) null, isExit);
        }
    }
}
