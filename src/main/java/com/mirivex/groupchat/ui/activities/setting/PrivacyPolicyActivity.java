/*
 * Opens a page given by the "title" and "url" extras in a WebView with JavaScript and
 * wide-viewport layout turned on. Links followed inside the page load in the same WebView.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class PrivacyPolicyActivity extends BaseFrameActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentPane(R.layout.groupchat_privacy_terms);

        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");

        // The title is applied before the URL check, so a missing URL still leaves a titled but
        // empty screen.
        setActivityTitle(title);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // A null or empty URL leaves the WebView blank and skips loadUrl.
        if (url == null || url.isEmpty()) {
            return;
        }
        webView.loadUrl(url);
    }

    // Keeps link navigation inside this WebView.
    private static class MyWebViewClient extends WebViewClient {
        /**
         * Loads every requested URL itself and returns true, so the system browser is never asked
         * to handle the link.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
