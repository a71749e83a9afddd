/*
 * Aliases the layout ids the assessment module inflates: the bound fragment layouts, the list rows
 * and the activity.
 */
package app.assessment;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the assessment module; the two bound layouts are named two ways in the module's code.
 */
public final class LayoutIds {
    public static final int fragmentQuestion = R.layout.fragment_question;
    /**
     * The same layout as fragmentQuestion under a second name; fragment_result likewise equals
     * fragmentResult, so each pair must stay equal.
     */
    public static final int fragment_question = R.layout.fragment_question;
    public static final int fragmentResult = R.layout.fragment_result;
    public static final int fragment_result = R.layout.fragment_result;
    public static final int fragment_quiz_list = R.layout.fragment_quiz_list;
    public static final int topicItem = R.layout.topic_item;
    public static final int choiceItem = R.layout.choice_item;
    public static final int activityAssessment = R.layout.activity_assessment;
}
