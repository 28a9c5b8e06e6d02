/*
 * Shows a mobile web page inside a WebView, but only when the device is online at startup. A
 * progress bar is shown as links are followed and hidden when a page finishes loading. Back steps
 * through the WebView history before leaving, and the toolbar home button closes the activity.
 */
package com.solletro.video;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Start page, loaded once in onCreate.
     */
    private String website = "https://m.youtube.com/channel/YOUR_CHANNEL_ID/videos";

    private WebView mSecondWebView;
    private ProgressBar mSecondProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // When offline, nothing below runs, so both fields stay null; onBackPressed checks the
        // WebView for null for this reason.
        if (CheckPermission.isDeviceOnline(this)) {
            mSecondWebView = findViewById(R.id.second_webView);
            mSecondProgressBar = findViewById(R.id.second_progressBar);

            mSecondWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    // Each branch returns false, so the WebView still loads the link itself;
                    // offline only skips showing the progress bar.
                    if (CheckPermission.isDeviceOnline(MainActivity.this)) {

                        if (mSecondProgressBar != null)
                            mSecondProgressBar.setVisibility(View.VISIBLE);

                        return super.shouldOverrideUrlLoading(view, request);
                    } else {
                        return false;
                    }

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Runs after every finished page, including the first load.
                    mSecondProgressBar.setVisibility(View.GONE);
                }
            });


            // JavaScript is enabled before loadUrl so the first page runs with it.
            mSecondWebView.getSettings().setJavaScriptEnabled(true);
            mSecondWebView.loadUrl(website);


            mSecondWebView.setHorizontalScrollBarEnabled(false);
            // set this value to enable/disable zoom action
            mSecondWebView.getSettings().setSupportZoom(true);
            // Built-in zoom with displayed controls adds on-screen zoom buttons alongside pinch
            // zoom.
            mSecondWebView.getSettings().setBuiltInZoomControls(true);
            mSecondWebView.getSettings().setDisplayZoomControls(true);



        }


    }

    @Override
    public void onBackPressed() {
        // if your webview can go back it will go back
        if (mSecondWebView != null && mSecondWebView.canGoBack())
            mSecondWebView.goBack();
            // if your webview cannot go back
            // it will exit the application
        else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button finishes the activity, and super is still called.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
