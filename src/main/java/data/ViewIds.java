/*
 * Republishes, as int constants, the view ids that the checklist screen and its rows look up.
 * Several field names differ from their resource names, such as wheel for alphabet_wheel, so
 * search by the resource name when renaming.
 */
package data;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the checklist screen and its rows.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int wheel = R.id.alphabet_wheel;
    public static final int countText = R.id.count_text;
    public static final int emptyText = R.id.empty_text;
    public static final int recycler = R.id.recycler_view;
    public static final int rowLayout = R.id.row_layout;
    public static final int titleText = R.id.title_text;
    public static final int expandedIcon = R.id.expanded_icon;
    public static final int collapsedIcon = R.id.collapsed_icon;
    public static final int subItemsContainer = R.id.sub_items_container;
}
