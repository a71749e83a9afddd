/*
 * Exposes as constants the R view ids inside a revision card: scroll view, question label and
 * text, reveal-answer label, answer label and text, reference button and card layout.
 */
package resources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of a revision card (question_item).
 */
public final class ViewIds {
    public static final int scrollView = R.id.scroll_view;
    public static final int questionLabel = R.id.question_label;
    public static final int questionText = R.id.question_text;
    public static final int revealAnswerLabel = R.id.reveal_answer_label;
    public static final int answerLabel = R.id.answer_label;
    public static final int answerText = R.id.answer_text;
    public static final int referenceButton = R.id.reference_button;
    public static final int cardLayout = R.id.card_layout;
}
