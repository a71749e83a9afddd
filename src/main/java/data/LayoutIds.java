/*
 * Gives the checklist code its two layout ids as plain int constants.
 */
package data;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the checklist screen and its rows.
 */
public final class LayoutIds {
    public static final int fragmentCheckList = R.layout.fragment_check_list;
    public static final int itemCheckList = R.layout.item_check_list;
}
