/*
 * Pass the array to obtainStyledAttributes, then read the images attribute from the resulting
 * TypedArray at the index held in customViewPagerImages.
 */
package pagerresources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * CustomViewPager's XML attributes: the styleable and the index of its images array attribute.
 */
public final class CustomViewPagerStyleable {
    public static final int[] customViewPager = R.styleable.CustomViewPager;
    public static final int customViewPagerImages = R.styleable.CustomViewPager_images;
}
