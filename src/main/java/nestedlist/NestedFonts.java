/*
 * Generated font ids under short names; the expanded one refers to a bold font, the collapsed one
 * to a light font.
 */
package nestedlist;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Title fonts of an expanded and a collapsed nested-list row.
 */
public final class NestedFonts {
    public static final int expandedFont = R.font.roboto_bold;
    public static final int collapsedFont = R.font.roboto_light;
}
