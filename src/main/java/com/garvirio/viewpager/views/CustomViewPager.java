/*
 * Wraps an inflated ViewPager and TabLayout dot indicator around a single ImagePagerAdapter. init
 * inflates the layout, creates the adapter, fills it from an optional drawable array given in XML,
 * attaches it to the pager and links the tabs. Bitmaps and click or show listeners are later
 * forwarded to the same adapter, and setImageBitmap shows the dots only for two or more bitmaps.
 * Only the two XML-style constructors exist.
 */
package com.garvirio.viewpager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pagerresources.CustomViewPagerIds;
import pagerresources.CustomViewPagerLayoutIds;
import pagerresources.CustomViewPagerStyleable;

import pageradapter.ImagePagerAdapter;

import pagerlisteners.OnItemClickListener;
import pagerlisteners.OnShowImageListener;

import java.util.List;

public class CustomViewPager extends FrameLayout {

    private ViewPager viewPager;
    private OnShowImageListener imageListener;
    private ImagePagerAdapter adapter;
    private TabLayout tabLayout;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public CustomViewPager(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Inflating into this view as root makes the pager and tabs its children, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(CustomViewPagerLayoutIds.customViewPager, this);
        viewPager = findViewById(CustomViewPagerIds.viewPager);
        // imageListener is still null here; setOnShowImageListener hands a later one to the adapter.
        adapter = new ImagePagerAdapter(context, imageListener);

        // Skipped in the editor preview and when the view has no XML attributes.
        if (!isInEditMode() && attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, CustomViewPagerStyleable.customViewPager, 0, 0);
            // 0 means the customViewPagerImages attribute was not set, and the adapter is then
            // left without image resources.
            int drawablesArrayResource = attributes.getResourceId(CustomViewPagerStyleable.customViewPagerImages, 0);

            if (drawablesArrayResource != 0) {
                TypedArray drawables = context.getResources().obtainTypedArray(drawablesArrayResource);
                int[] drawableArray = new int[drawables.length()];

                // An entry that is not a resource reads as 0.
                for (int i = 0; i < drawableArray.length; i++)
                    drawableArray[i] = drawables.getResourceId(i, 0);

                // Both TypedArrays are recycled once their values have been copied out, as the
                // platform requires.
                drawables.recycle();
                adapter.setImageResources(drawableArray);
            }

            attributes.recycle();
        }

        // The adapter is attached before setupWithViewPager, so the tabs are built from its pages.
        viewPager.setAdapter(adapter);

        // initializing the tabLayout for showing the dots indicator
        tabLayout = findViewById(CustomViewPagerIds.tabLayout);
        // true enables auto-refresh: the tabs are rebuilt whenever the adapter reports a data
        // change.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    public void setImageBitmap(List<Bitmap> bitmaps) {
        // show only if there are more imageBitmaps than 1
        setTabLayoutVisibility(bitmaps.size() > 1 ? VISIBLE : INVISIBLE);

        adapter.setImageBitmaps(bitmaps);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnShowImageListener(OnShowImageListener listener) {
        // The adapter gets the listener directly; the field only keeps a copy.
        this.imageListener = listener;
        adapter.setOnShowImageListener(listener);
    }

    public void setTabLayoutVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
    }
}
