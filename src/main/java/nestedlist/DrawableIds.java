/*
 * Short names for the two generated drawable ids that a row's arrow switches between.
 */
package nestedlist;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Arrows of an expanded and a collapsed nested-list row.
 */
public final class DrawableIds {
    public static final int expandedArrow = R.drawable.arrow_expanded;
    public static final int collapsedArrow = R.drawable.arrow_collapsed;
}
