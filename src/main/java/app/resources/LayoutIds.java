/*
 * One constant, copied from R.layout, so the row layout is named in one place.
 */
package app.resources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layout of a question-category row (app.categories.CategoryQuestionAdapter).
 */
public final class LayoutIds {
    public static final int categoryQuestion = R.layout.question_category_item;
}
