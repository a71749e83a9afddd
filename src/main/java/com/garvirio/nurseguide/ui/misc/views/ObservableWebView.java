/*
 * WebView that forwards each scroll change to an optional callback. On API 21 and 22 it builds
 * itself on a context made from a fresh default Configuration. The view calls the callback's
 * onScrollChanged2, whose default body passes the four offsets on to the implementer's
 * onScrollChanged.
 */
package com.garvirio.nurseguide.ui.misc.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    private OnScrollChangedCallback scrollCallback;

    public ObservableWebView(Context context) {
        // Each constructor passes the context through withConfiguration before it reaches WebView.
        super(withConfiguration(context));
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(withConfiguration(context), attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    	super(withConfiguration(context), attrs, defStyleAttr);
    }

    /**
     * On API 21 and 22, returns a context created from a default configuration;
     * otherwise returns the given context unchanged.
     */
    private static Context withConfiguration(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
            Configuration configuration = new Configuration();
            // Returns a context whose resources follow the new default configuration instead of
            // the caller's current one.
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // Calling super first updates the WebView's own scroll state before the callback sees the
        // new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback, scrolling is handled by WebView alone; passing null to the setter
        // turns forwarding off.
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }

    /**
     * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
     * previous ones. Implementers need only onScrollChanged, but overriding onScrollChanged2
     * changes what the view delivers.
     */
    public interface OnScrollChangedCallback {

        default void onScrollChanged2(final int l, final int t, final int oldl, final int oldt) {
            onScrollChanged(l, t, oldl, oldt);
        }

        /** The same scroll change, under the name the terms screen implements. */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
