/*
 * Opens a web address in an external viewer with an ACTION_VIEW intent, reached through one
 * instance created when the class loads.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BrowserLauncher {

    private static final BrowserLauncher INSTANCE = new BrowserLauncher();

    public static BrowserLauncher getInstance() {
        return INSTANCE;
    }

    private BrowserLauncher() {
    }

    public void open(Context context, String url) {
        // A null context or URL makes the call do nothing.
        if ( context == null || url == null ) return;
        if ( !url.startsWith("http://") && !url.startsWith("https://") ) {
            url = "http://" + url;
        }
        Intent browserIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
        // setFlags replaces every flag already set, so NEW_TASK has to be added after it. NEW_TASK
        // lets a context that is not an Activity start the intent.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        browserIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity( browserIntent );
    }
}
