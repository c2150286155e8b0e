/*
 * Shows the privacy-policy page by loading the link held in Globals.privacyPolicy into the
 * layout's WebView when the screen is created.
 */
package com.garvoto.autocutpaste.SplashExit.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoto.autocutpaste.R;
import com.garvoto.autocutpaste.SplashExit.global.Globals;

/**
 * Privacy-policy screen: shows the privacy link of the last app-list answer.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        // The link is read once here, so a later change to Globals.privacyPolicy only shows after
        // the screen is created again.
        webView.loadUrl(Globals.privacyPolicy);
    }
}
