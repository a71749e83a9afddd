/*
 * The field names differ from the ids: the total maps to subtitle and the badge to indicator.
 */
package app.resources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Views of a question-category row: the question count under the title and the "new" badge.
 */
public final class ViewIds {
    public static final int categoryQuestionTotal = R.id.subtitle;
    public static final int indicatorNew = R.id.indicator;
}
