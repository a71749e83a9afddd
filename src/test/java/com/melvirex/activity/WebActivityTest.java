/*
 * Robolectric tests for WebActivity. A page intent carries the URL under av, with popover off and
 * a message. When a network is present, the URL reaches the WebView. Without one, the activity
 * shows a "No connection" alert and loads nothing.
 */
package com.melvirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import resources.DialogViewIds;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static Intent page(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("av", url).putExtra("popover", false).putExtra("message", "Chapter 12");
    }

    @Test
    public void opensThePage() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, page("https://guide.example/chapters/12")).setup().get();

        WebView webView = activity.findViewById(DialogViewIds.webView);
        assertEquals("https://guide.example/chapters/12", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void withoutAConnectionSaysSoAndLoadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports no connection when the active network info is null. Robolectric
        // resets shadows between tests, so the other test still sees a network.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, page("https://guide.example/chapters/12")).setup().get();

        // getLastLoadedUrl stays null when loadUrl was never called on the view.
        assertNull(shadowOf((WebView) activity.findViewById(DialogViewIds.webView)).getLastLoadedUrl());
        // getLatestAlertDialog returns the most recent AlertDialog built during this test.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No connection", shadowOf(dialog).getTitle().toString());
    }
}
