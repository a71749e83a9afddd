/*
 * A stateless singleton that composes the caption text and sets it on a TextView.
 */
package caption;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows a figure's caption under the full-screen image: the title, then the caption text when it
 * has one.
 */
public final class CaptionHelper {

    private static final CaptionHelper INSTANCE = new CaptionHelper();

    private CaptionHelper() {
    }

    public static CaptionHelper getInstance() {
        return INSTANCE;
    }

    public void displayCaption(Context context, TextView view, String caption, String title) {
        StringBuilder text = new StringBuilder(title == null ? "" : title);
        // With title "Figure 2" and caption "Aorta", the view shows "Figure 2", a newline, then
        // "Aorta". A null title with that caption shows only "Aorta", with no leading newline.
        if (caption != null && !caption.isEmpty()) {
            if (text.length() > 0) text.append('\n');
            text.append(caption);
        }
        view.setText(text);
    }
}
