/*
 * Exposes the R layout id of the question toolbar as a constant.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts included by the revision module's bindings.
 */
public final class LayoutIds {
    public static final int toolbarQuestion = R.layout.toolbar_question;
}
