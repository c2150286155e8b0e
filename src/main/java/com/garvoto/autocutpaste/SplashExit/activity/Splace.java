/*
 * Splash screen that starts loading an interstitial ad, waits 3000 ms, then opens MainActivity and
 * finishes itself. Right after launching MainActivity it schedules a further 1000 ms delay on a
 * new Handler, and the interstitial is shown then only if it has finished loading.
 * initAdmobInterstitial must run before loadAdmobInterstitial, because loading is skipped while
 * mBaseInterstitialAd is null. After a shown ad is closed, the listener requests another one.
 */
package com.garvoto.autocutpaste.SplashExit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garvoto.autocutpaste.R;

public class Splace extends AppCompatActivity {
    private ProgressBar progressBar;
    /**
     * Holds the 3000 ms navigation runnable so that onDestroy can cancel it.
     */
    private Handler mWaitHandler = new Handler();
    public InterstitialAd mBaseInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace);
        initAdmobInterstitial();
        loadAdmobInterstitial();
        init();


    }

    public void init() {

        progressBar = findViewById(R.id.progressBar);


                // Navigation and the ad timer share one try block, so an exception from any of
                // these steps is printed and the rest of the block is skipped.
                mWaitHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startActivity(new Intent(Splace.this, MainActivity.class));
                            finish();
                            Log.d("TAG", "The interstitial wasn't loaded yet.");

                            showAdWithDelay();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);




    }

    public void initAdmobInterstitial() {
        mBaseInterstitialAd = new InterstitialAd(Splace.this);
        // The ad unit id comes from the string resource R.string.inter.
        mBaseInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));

        mBaseInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing a shown ad immediately requests a new one, so a later isLoaded check can
                // succeed again.
                loadAdmobInterstitial();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // This callback and the ones below only defer to the default AdListener behaviour.
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    public void loadAdmobInterstitial() {

        if (mBaseInterstitialAd != null) {
            mBaseInterstitialAd.loadAd(new AdRequest.Builder()
                    .build());
        }
    }

    public void showAdWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both checks are needed, because the field may be null and an ad that is still
                // loading reports isLoaded as false. In either case nothing is shown and no retry
                // is scheduled.
                if (mBaseInterstitialAd != null && mBaseInterstitialAd.isLoaded()) {

                    mBaseInterstitialAd.show();
                }

            }
        }, 1000);
    }


    /**
     * Removing every callback on mWaitHandler cancels the navigation if the splash is destroyed
     * during the 3000 ms wait.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // To prevent memory leak.
        mWaitHandler.removeCallbacksAndMessages(null);

    }
}
