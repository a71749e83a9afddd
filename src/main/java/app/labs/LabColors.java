/*
 * Aliases two R.color ids; the collapsed background is the plain white colour resource.
 */
package app.labs;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Backgrounds of a lab-value row: expanded (accentColor) and collapsed (defaultColor).
 */
public final class LabColors {
    public static final int accentColor = R.color.lab_value_expanded;
    public static final int defaultColor = R.color.white;
}
