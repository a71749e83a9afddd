/*
 * Exposes as constants the R view ids looked up in the revision list, its category rows and the
 * question toolbar; a view id renamed in those layouts must be renamed here too, or this stops
 * compiling.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the revision layouts toolbar_question, question_category_item and
 * fragment_question_categories_list.
 */
public final class ViewIds {
    public static final int imageOne = R.id.image_one;
    public static final int title = R.id.title;
    public static final int imageTwo = R.id.image_two;
    public static final int subtitle = R.id.subtitle;
    public static final int indicator = R.id.indicator;
    public static final int icon = R.id.icon;
    public static final int layout = R.id.layout;
    public static final int recyclerView = R.id.recycler_view;
    public static final int backButton = R.id.back_button;
}
