/*
 * Re-exports generated R.id values under short field names. Each field holds the same int as its R
 * counterpart, so it can be passed anywhere a view or action id is accepted, such as findViewById.
 */
package ids;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of fragment_question_answer and dialog_question_reference, and the pager's action back
 * to the category list.
 */
public final class ViewIds {
    public static final int viewPager = R.id.view_pager;
    public static final int counterText = R.id.counter_text;
    public static final int titleText = R.id.title_text;
    public static final int nextButton = R.id.next_button;
    public static final int questionsAction = R.id.questions_action;
    public static final int referencePicture = R.id.reference_picture;
    public static final int referenceTitle = R.id.reference_title;
    public static final int referenceBody = R.id.reference_body;
    public static final int closeButton = R.id.close_button;
}
