/*
 * Exposes the R layout id of one revision card as a constant.
 */
package resources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layout of a revision card (app.callbacks.QuestionAdapter).
 */
public final class LayoutIds {
    public static final int questionItem = R.layout.question_item;
}
