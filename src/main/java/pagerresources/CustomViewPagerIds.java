/*
 * Short names for two generated view ids of that layout, for findViewById lookups.
 */
package pagerresources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Views of the custom_view_pager layout: the image pager and its dots.
 */
public final class CustomViewPagerIds {
    public static final int viewPager = R.id.view_pager;
    public static final int tabLayout = R.id.tab_layout;
}
