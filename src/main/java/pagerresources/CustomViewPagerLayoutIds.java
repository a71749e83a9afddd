/*
 * The one generated layout id under a short name, usable wherever a layout resource id is
 * accepted.
 */
package pagerresources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layout that CustomViewPager inflates into itself.
 */
public final class CustomViewPagerLayoutIds {
    public static final int customViewPager = R.layout.custom_view_pager;
}
