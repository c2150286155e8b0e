/*
 * Forwards every broadcast it receives to setNetworkdetail on the MainActivity or ExitActivity
 * passed to its constructor, without reading the intent. An instance made with the no-argument
 * constructor keeps a null context and does nothing on receive.
 */
package com.garvoto.autocutpaste.SplashExit.reciever;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.garvoto.autocutpaste.SplashExit.activity.ExitActivity;
import com.garvoto.autocutpaste.SplashExit.activity.MainActivity;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {

    Context context;

    public NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    public NetworkChangeReceiver() {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Dispatch uses the context given at construction, not onReceive's parameter; any other
        // type is ignored.
        if (this.context instanceof MainActivity) {
            ((MainActivity) this.context).setNetworkdetail();
        } else if (this.context instanceof ExitActivity) {
            ((ExitActivity) this.context).setNetworkdetail();
        }
    }
}
