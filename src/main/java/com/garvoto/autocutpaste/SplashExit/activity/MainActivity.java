package com.garvoto.autocutpaste.SplashExit.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.autocutpaste.R;
import com.garvoto.autocutpaste.SplashExit.adapter.AppListAdapterSplash;
import com.garvoto.autocutpaste.SplashExit.global.Globals;
import com.garvoto.autocutpaste.SplashExit.model.AppList;
import com.garvoto.autocutpaste.SplashExit.parser.AppListJSONParser;
import com.garvoto.autocutpaste.SplashExit.reciever.NetworkChangeReceiver;

import java.util.ArrayList;

/**
 * Home screen with the "more apps" list, the mirror of ExitActivity for the splash list. Back opens
 * ExitActivity for a result, so that a confirmed exit closes this screen too.
 */
public class MainActivity extends AppCompatActivity implements AppListJSONParser.AppListListener {
    private static final int REQUEST_EXIT = 1;

    AppListJSONParser objAppListJSONParser;
    RecyclerView rvAppList;
    BroadcastReceiver mNetworkBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rvAppList = findViewById(R.id.rvAppList);
        rvAppList.setLayoutManager(new LinearLayoutManager(this));
        objAppListJSONParser = new AppListJSONParser();

        setNetworkdetail();
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(MainActivity.this, ExitActivity.class), REQUEST_EXIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXIT && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    /**
     * When online, a non-empty in-memory list is shown at once and a fresh request is always made.
     * When offline, the saved answer is used instead.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            if (Globals.splashAppList.size() > 0) {
                setRecyclerView(Globals.splashAppList);
            }
            objAppListJSONParser.SelectAllApps(MainActivity.this, Globals.splashstr, false);
        } else {
            ArrayList<AppList> savedList = objAppListJSONParser.GetSavedAppList(this, Globals.SPLASH_JSON);
            if (savedList != null) {
                setRecyclerView(savedList);
            }
        }
    }

    private void setRecyclerView(ArrayList<AppList> appList) {
        rvAppList.setAdapter(new AppListAdapterSplash(MainActivity.this, appList));
    }

    /**
     * A null or empty result resets the global list to empty and clears the list.
     */
    @Override
    public void OnAppListReceived(ArrayList<AppList> appList, boolean isExit) {
        if (appList != null && appList.size() > 0) {
            Globals.splashAppList = appList;
        } else {
            Globals.splashAppList = new ArrayList<>();
        }
        setRecyclerView(Globals.splashAppList);
    }
}
