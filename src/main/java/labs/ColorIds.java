/*
 * Short names for two generated colour ids; they are ids, so they still need resolving to actual
 * colours.
 */
package labs;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Text colours of the segment control's selected and unselected segments.
 */
public final class ColorIds {
    public static final int switch_selected = R.color.switch_selected;
    public static final int switch_unselected = R.color.switch_unselected;
}
