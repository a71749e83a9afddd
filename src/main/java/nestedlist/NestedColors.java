/*
 * Short names for two generated colour ids; they still need resolving to actual colours.
 */
package nestedlist;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Row backgrounds of the nested list: at rest and pressed.
 */
public final class NestedColors {
    public static final int white = R.color.white;
    public static final int color_selection = R.color.color_selection;
}
