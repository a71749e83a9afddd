/*
 * Holds no state. The three name-based text getters are aliases of resolveString, and both
 * keyboard helpers share one private hide.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers shared by the start screens: dp to px, resource lookups by the names the content
 * database stores (strings and cover drawables), and closing the soft keyboard when a screen is
 * built or a tab is tapped.
 */
public final class DensityConverter {

    private static final DensityConverter INSTANCE = new DensityConverter();

    private DensityConverter() {
    }

    public static DensityConverter getInstance() {
        return INSTANCE;
    }

    public float dpToPx(float dp) {
        // Scales by the system density over the 160 dpi baseline and rounds to a whole pixel. For
        // example, 16 dp at 480 dpi gives 16 × 480 / 160 = 48.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /** The string resource of that name, or the name itself when there is none (or null). */
    public String resolveString(Context context, String name) {
        if (name == null) return null;
        // getIdentifier returns 0 when no string of that name exists, which is what selects the
        // fallback to the name itself.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    public String getLocalizedText(Context context, String name) {
        return resolveString(context, name);
    }

    public String getLocalizedTitle(Context context, String name) {
        return resolveString(context, name);
    }

    public String getLocalizedString(Context context, String name) {
        return resolveString(context, name);
    }

    /** The drawable of that name; 0 (no image) when there is none. */
    public int getCoverImageResId(Context context, String name) {
        if (name == null) return 0;
        // This is the same lookup for drawables, and an unknown name also yields 0.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** A tap on the screen's background closes the soft keyboard. */
    public void applyTo(Activity activity, View root) {
        // Only taps that reach the root itself count; children that handle clicks keep them. The
        // listener replaces any the root already had.
        root.setOnClickListener(v -> hideKeyboard(activity, v));
    }

    /** Switching tabs closes the soft keyboard a search field may have opened. */
    public void trackTabClick(Activity activity, View view) {
        hideKeyboard(activity, view);
    }

    private void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service can be absent, in which case the hide is skipped.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
