/*
 * Short names for generated view ids, each holding the same int as its R.id counterpart. The last
 * seven are the ones NestedItemHolder looks up in each row.
 */
package nestedlist;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the fundamental procedures screen and its rows.
 */
public final class NestedViewIds {
    public static final int appToolBar = R.id.toolbar;
    public static final int iconText = R.id.icon_text;
    public static final int recyclerView = R.id.recycler_view;
    public static final int divider = R.id.divider;
    public static final int titleText = R.id.title_text;
    public static final int headerTitle = R.id.header_title;
    public static final int headerLayout = R.id.header_layout;
    public static final int itemContainer = R.id.item_container;
    public static final int arrow = R.id.arrow;
    public static final int sectionsContainer = R.id.sections_container;
}
