package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google ads SDK, which is not served here: no ad is ever filled. loadAd reports
 * no fill to the listener, isLoaded() stays false and show() has nothing to show.
 */
public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
