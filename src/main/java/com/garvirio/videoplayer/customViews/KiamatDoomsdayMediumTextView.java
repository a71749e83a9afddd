/*
 * Text view that applies the medium KiamatDoomsday font from the app's assets in each of its three
 * constructors, but leaves the default typeface in the layout editor preview.
 */
package com.garvirio.videoplayer.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class KiamatDoomsdayMediumTextView extends AppCompatTextView {
    public KiamatDoomsdayMediumTextView(Context context) {
        super(context);
        applyFont();
    }

    public KiamatDoomsdayMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public KiamatDoomsdayMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    private void applyFont() {
        // In the layout editor preview the asset is not loaded, so the view still renders there.
        if (isInEditMode()) {
            return;
        }
        // A new Typeface is built from the asset on every construction; the file name must match
        // exactly, spaces included.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/KiamatDoomsday - Medium.ttf");
        setTypeface(typeface);
    }
}
