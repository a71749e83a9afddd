/*
 * Shared instance that forwards links to BrowserLauncher. open and openUrl are the same call, and
 * neither changes the URL or the context.
 */
package utils;

import android.content.Context;

import app.util.BrowserLauncher;

/**
 * Opens a link in the browser, as app.util.BrowserLauncher does.
 */
public final class UrlOpener {

    private static final UrlOpener INSTANCE = new UrlOpener();

    private UrlOpener() {
    }

    public static UrlOpener getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        BrowserLauncher.getInstance().open(context, url);
    }

    public void openUrl(Context context, String url) {
        open(context, url);
    }
}
