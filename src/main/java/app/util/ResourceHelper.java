/*
 * Converts dp to pixels, looks up drawable and string resources by name in the app's own package,
 * and sets HTML text on a TextView, choosing the Html.fromHtml call by API level. All of this is
 * reached through a shared instance created on first use.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class ResourceHelper {

    private static ResourceHelper instance;

    public static ResourceHelper getInstance() {
        if ( instance == null ) {
            instance = new ResourceHelper();
        }
        return instance;
    }

    /**
     * Uses the system display metrics, not a context's, and scales by densityDpi / 160. Example: 8
     * dp at 420 dpi gives 8 × 2.625 = 21 px. The result is rounded to a whole number but returned
     * as a float.
     */
    public float dpToPx( float numDp ) {
        float screenDensity = Resources.getSystem().getDisplayMetrics().densityDpi;
        float px = ( numDp * ( screenDensity / DisplayMetrics.DENSITY_DEFAULT ) );
        return Math.round( px );
    }

    public int getDrawableId( Context context, String drawableName ) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier( drawableName, "drawable", packageName );
    }

    public String getStringResource( Context context, String name ) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        // For an unknown name resId is 0, and getString then throws Resources.NotFoundException.
        return context.getResources().getString(resId);
    }

    public void setHtmlText( TextView view, String text ) {
        // On API 24 and above, FROM_HTML_MODE_LEGACY gives the same parsing as the older
        // one-argument call used on earlier versions.
        @SuppressLint("InlinedApi") Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(text);
        view.setText( spanned );
    }
}
