/*
 * Holds one R.dimen id so the module reads the header height without the app's R.
 */
package app.labs;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Height of the sticky letter and category headers of the lab-values lists.
 */
public final class DimenIds {
    public static final int section_header_height = R.dimen.section_header_height;
}
