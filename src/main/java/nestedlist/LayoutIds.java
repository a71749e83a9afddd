/*
 * Short names for the screen's layout id and the layout id of each row.
 */
package nestedlist;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the fundamental procedures screen and its rows.
 */
public final class LayoutIds {
    public static final int fundamentalProcedures = R.layout.fragment_fundamental_procedures;
    public static final int nestedListItem = R.layout.nested_list_item;
}
