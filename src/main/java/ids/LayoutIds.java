/*
 * Re-exports two generated layout ids under short names, so callers need not refer to R directly.
 */
package ids;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the revision cards' pager and reference dialog.
 */
public final class LayoutIds {
    public static final int questionAnswer = R.layout.fragment_question_answer;
    public static final int questionReference = R.layout.dialog_question_reference;
}
