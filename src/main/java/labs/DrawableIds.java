/*
 * Short names for four generated drawable ids, one for each side and state. The control picks a
 * background by choosing left or right, then selected or unselected.
 */
package labs;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Backgrounds of the segment control's left and right segments, selected and not.
 */
public final class DrawableIds {
    public static final int switch_left_selected = R.drawable.switch_left_selected;
    public static final int switch_left_unselected = R.drawable.switch_left_unselected;
    public static final int switch_right_selected = R.drawable.switch_right_selected;
    public static final int switch_right_unselected = R.drawable.switch_right_unselected;
}
