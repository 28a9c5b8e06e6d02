/*
 * Robolectric tests of MainActivity's web view: its start page and settings, the progress bar on
 * link clicks, and back and up navigation. Each test builds a fresh activity through open().
 * goOffline() clears the active network, and later opens start offline.
 */
package com.solletro.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView web;

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = activity.findViewById(R.id.second_webView);
    }

    private void goOffline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void opensPageOnlyWhenOnline() {
        open();
        assertEquals("https://m.youtube.com/channel/YOUR_CHANNEL_ID/videos", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDisplayZoomControls());
        assertFalse(web.isHorizontalScrollBarEnabled());

        // Offline, the rebuilt activity loads nothing, and back with no history finishes it.
        goOffline();
        open();
        assertNull(shadowOf(web).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkShowsBarOnlyOnline() {
        open();
        var bar = activity.findViewById(R.id.second_progressBar);
        var client = shadowOf(web).getWebViewClient();
        // Every method of this proxy request returns Uri.EMPTY.
        var link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {WebResourceRequest.class}, (p, m, a) -> Uri.EMPTY);

        // Finishing a page hides the bar. A link returns false, leaving loading to the web view,
        // and shows the bar.
        client.onPageFinished(web, "");
        assertFalse(bar.isShown());
        assertFalse(client.shouldOverrideUrlLoading(web, link));
        assertTrue(bar.isShown());
        // Hides the bar again so the offline case starts from a hidden bar.
        client.onPageFinished(web, "");

        goOffline();
        // Offline, the link is still not overridden, but the bar stays hidden.
        assertFalse(client.shouldOverrideUrlLoading(web, link));
        assertFalse(bar.isShown());
    }

    @Test
    public void backStepsThroughHistory() {
        open();
        // With history, back steps the web view once and keeps the activity.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowClosesActivity() {
        open();
        // The home item id is what the up arrow sends.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
