/*
 * Aliases the R.id values the assessment module looks up, so its code names them without the app's
 * R package. Each field holds one R.id value. The action fields are navigation action ids passed
 * to the navigation controller, not views for findViewById.
 */
package app.assessment;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the assessment layouts fragment_question, fragment_result, fragment_quiz_list,
 * topic_item and choice_item, and the quiz's navigation actions.
 */
public final class IdResources {
    /**
     * Aliases only rename ids, and one R.id may occur in several layouts, so a field is valid in
     * any inflated view that contains that id.
     */
    public static final int progressBar = R.id.progress_bar;
    public static final int coverImage = R.id.cover_image;
    public static final int nestedScroll = R.id.nested_scroll;
    public static final int statusText = R.id.status_text;
    public static final int recyclerView = R.id.recycler_view;
    public static final int primaryButton = R.id.primary_button;
    public static final int secondaryButton = R.id.secondary_button;
    public static final int descriptionText = R.id.description_text;

    public static final int thumbnail = R.id.thumbnail;
    public static final int secondText = R.id.second_text;
    public static final int thirdText = R.id.third_text;
    public static final int divider = R.id.divider;
    public static final int actionButton = R.id.action_button;
    public static final int firstText = R.id.first_text;
    public static final int label = R.id.label;
    public static final int iconImage = R.id.icon_image;

    public static final int toolbar = R.id.toolbar;
    public static final int topic_recycler_view = R.id.topic_recycler_view;
    /**
     * The topic list leads to a question through this action.
     */
    public static final int action_quiz_list_to_question = R.id.action_quiz_list_to_question;
    public static final int quizNameText = R.id.quiz_name_text;
    public static final int background = R.id.background;
    public static final int indicatorNewCk = R.id.indicator_new_ck;

    public static final int answerNameText = R.id.answer_name_text;
    public static final int hintText = R.id.hint_text;
    public static final int backgroundQuestion = R.id.background_question;
    public static final int selectedImage = R.id.selected_image;
    /**
     * The result screen has two ways out: back to a question or back to the quiz list.
     */
    public static final int action_question_to_result = R.id.action_question_to_result;
    public static final int action_result_to_quiz_list = R.id.action_result_to_quiz_list;
    public static final int action_result_to_question = R.id.action_result_to_question;
}
