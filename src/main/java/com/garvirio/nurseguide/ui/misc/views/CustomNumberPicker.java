/*
 * NumberPicker that restyles each TextView child as it is added. The child is made unfocusable and
 * given 14sp single-line text that is ellipsized at the end, the light Roboto font from resources,
 * and black colour. All three addView overloads are overridden, so a child is styled whichever
 * overload adds it.
 */
package com.garvirio.nurseguide.ui.misc.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.elsevier.education.NurseGuideApp.R;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void styleChild(View child) {
        if (child instanceof TextView) {
            // An unfocusable text child cannot take input focus, so tapping the shown value does
            // not open it for editing.
            child.setFocusable(false);
            ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            ((TextView) child).setSingleLine(true);
            ((TextView) child).setEllipsize(TextUtils.TruncateAt.END);
            ((TextView) child).setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_light));
            ((TextView) child).setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void addView(View child) {
        // Styled only after super.addView has attached the child, and the same order is used in
        // each overload.
        super.addView(child);
        styleChild(child);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleChild(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleChild(child);
    }
}
