/*
 * Aliases the lab-values layouts so module code inflates them without the app's R package. Several
 * alias names differ from the layouts they point at. When changing a layout, search by the
 * R.layout value, not the alias.
 */
package app.labs;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the lab-values screens, rows, segment control and reference dialog.
 */
public final class LabValuesLayoutRes {
    /**
     * Points at fragment_lab_values, not at a layout named fragment_check_list.
     */
    public static final int fragment_check_list = R.layout.fragment_lab_values;
    public static final int fragment_checklist_alphabet = R.layout.fragment_checklist_alphabet;
    public static final int fragment_checklist_category = R.layout.fragment_checklist_category;
    public static final int switcher_button = R.layout.switcher_button;
    public static final int section_header = R.layout.lab_section_header;
    public static final int lab_value_reference = R.layout.lab_value_reference;
    public static final int categoryItem = R.layout.lab_category_item;
    public static final int sectionItem = R.layout.lab_section_item;
    public static final int nestedListItem = R.layout.lab_subcategory_item;
    public static final int detailLayout = R.layout.lab_detail_item;
    public static final int meaningLayout = R.layout.lab_meaning_item;
}
