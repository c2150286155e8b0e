/*
 * Exit-confirmation screen that shows a banner ad, a grid of promoted apps and Yes/No buttons. On
 * create it binds the buttons and then picks a data source. When Globals.CheckNet reports a
 * connection, it first shows any list already cached in Globals.exitAppList and then asks
 * AppListJSONParser for a fresh one, passing itself in. Offline, it falls back to the list saved
 * under Globals.EXIT_JSON. Each source ends in setRecyclerView, which fills the appList field that
 * both the adapter and the grid click handler read.
 */
package com.garvoto.autocutpaste.SplashExit.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.garvoto.autocutpaste.R;
import com.garvoto.autocutpaste.SplashExit.adapter.AppListAdapterBack;
import com.garvoto.autocutpaste.SplashExit.global.Globals;
import com.garvoto.autocutpaste.SplashExit.model.AppList;
import com.garvoto.autocutpaste.SplashExit.parser.AppListJSONParser;
import com.garvoto.autocutpaste.SplashExit.reciever.NetworkChangeReceiver;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity implements AppListJSONParser.AppListListener {
    /**
     * Backing list for the grid; setRecyclerView refills it in place, and grid item clicks index
     * into it by position.
     */
    ArrayList<AppList> appList;
    AdView mAdView;

    AppListJSONParser objAppListJSONParser;

    private TextView yes, no, txtPrivacyPolicy;


    GridView grid_list;
     BroadcastReceiver mNetworkBroadcastReceiver;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        objAppListJSONParser = new AppListJSONParser();
        bindConfirmExit();

        setNetworkdetail();

    }

    /**
     * Left empty so the back key does nothing; the screen is left only through its buttons or
     * links.
     */
    @Override
    public void onBackPressed() {
    }

    private void bindConfirmExit() {

        appList = new ArrayList<>();

        grid_list = findViewById(R.id.gvAppList);

        no = findViewById(R.id.btnNo);
        yes = findViewById(R.id.btnYes);
        yes.setOnClickListener(v -> {

            // Yes hands RESULT_OK back to the caller and closes this screen.
            setResult(RESULT_OK);
            finish();
        });



        txtPrivacyPolicy = findViewById(R.id.txtPrivacyPolicy);
        txtPrivacyPolicy.setOnClickListener(v -> {


            startActivity(new Intent(ExitActivity.this, WebActivity.class));
        });


        no.setOnClickListener(v -> {

            // No reopens MainActivity before closing this screen, instead of only finishing it.
            startActivity(new Intent(ExitActivity.this, MainActivity.class));
            finish();
        });


        grid_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position maps straight into appList because the adapter was built over that
                // same list. If no installed app can open the URL, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri
                            .parse(appList.get(
                                    position).getAppUrl())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            ExitActivity.this,
                            "You don't have Google Play installed", Toast.LENGTH_LONG)
                            .show();
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is created and registered on each resume and unregistered in onPause, so
        // the two calls stay paired while the screen is visible.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            // A cached list from an earlier answer is shown at once, so five saved apps, for
            // example, appear before the request below returns. The request runs whether or not a
            // cache existed.
            if (Globals.exitAppList.size() > 0) {

                setRecyclerView(Globals.exitAppList);

            }

            requestAppListExit();
        } else {
            showMoreApps();
        }
    }

    /**
     * The saved answer is shown only when it holds a list; otherwise the grid is not touched.
     */
    private void showMoreApps() {
        ArrayList<AppList> savedList = objAppListJSONParser.GetSavedAppList(this, Globals.EXIT_JSON);
        if (savedList != null) {
            setRecyclerView(savedList);
        }
    }

    private void requestAppListExit() {
        // This activity is passed in as the context, and it implements AppListListener, whose
        // callback is OnAppListReceived below.
        objAppListJSONParser.SelectAllApps(ExitActivity.this, Globals.exitstr, true);
    }

    private void setRecyclerView(ArrayList<AppList> newAppList) {
        // Clearing before copying makes a second call, such as the fresh list arriving after the
        // cached one, replace the items rather than append to them. The field keeps its identity,
        // so the click handler always reads the current items.
        appList.clear();
        for (int i = 0; i < newAppList.size(); i++) {
            appList.add(newAppList.get(i));
            Log.d("size",  "setRecyclerView: "+appList.size());
        }




        final AppListAdapterBack appListAdapterBack = new AppListAdapterBack(ExitActivity.this, appList);
        // runOnUiThread runs the adapter swap directly when already on the main thread and posts
        // it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                grid_list.setAdapter(appListAdapterBack);
            }
        });
        grid_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> appList, boolean isExit) {
        // A non-empty answer becomes the shared cache. A null or empty answer resets the cache to
        // a new empty list and empties the grid, so on the next online visit the cached display is
        // skipped because its size is 0.
        if (appList != null && appList.size() > 0) {

            Globals.exitAppList = appList;
            setRecyclerView(appList);
        } else {
            Globals.exitAppList = new ArrayList<>();
            setRecyclerView(Globals.exitAppList);
        }

    }


}
