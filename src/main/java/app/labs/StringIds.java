/*
 * Aliases the lab-values string ids. Some names differ from their resources: checklist_title reads
 * lab_values_title, and reference_title and reference_content read lab_values_reference_text and
 * lab_values_reference_image.
 */
package app.labs;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Texts of the lab-values screens.
 */
public final class StringIds {
    public static final int all = R.string.alphabet_wheel_all;
    public static final int browse_checklist = R.string.browse_checklist;
    public static final int browse_checklist_secondary = R.string.browse_checklist_secondary;
    public static final int checklist_title = R.string.lab_values_title;
    public static final int reference_title = R.string.lab_values_reference_text;
    public static final int reference_content = R.string.lab_values_reference_image;
    public static final int lab_value_reference_url = R.string.lab_value_reference_url;
    public static final int lab_value_reference_link = R.string.lab_value_reference_link;
    public static final int lab_value_reference_title = R.string.lab_value_reference_title;
}
