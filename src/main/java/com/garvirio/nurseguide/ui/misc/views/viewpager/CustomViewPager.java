/*
 * A ViewPager whose swiping can be switched off: setEnabled stores a flag instead of changing the
 * view's enabled state, isEnabled reports that flag, and both touch hooks pass events to the pager
 * only while it is true.
 */
package com.garvirio.nurseguide.ui.misc.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    // When false, touch events are ignored and the pages cannot be swiped.
    boolean swipeEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled)

            return super.onInterceptTouchEvent(event);

        // Returning false here and in onTouchEvent means the pager neither takes touches from its
        // pages nor scrolls, so the child views still receive their taps.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled)

            return super.onTouchEvent(event);

        return false;
    }


    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so the view's own enabled state stays unchanged and only
        // swiping is affected.
        this.swipeEnabled = enabled;
    }

}
