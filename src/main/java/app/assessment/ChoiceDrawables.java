/*
 * Gathers the drawable ids a quiz choice row switches between, so the row code picks its states
 * from one place. Correct and wrong pair a background with an image; selected and default have
 * backgrounds only.
 */
package app.assessment;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Backgrounds and marks of a quiz choice row (app.quiz.ui.ChoiceAdapter): correct, wrong,
 * selected before the check, and unmarked.
 */
public final class ChoiceDrawables {
    public static final int correctBackground = R.drawable.choice_correct_background;
    public static final int correctImage = R.drawable.choice_correct_image;
    public static final int wrongBackground = R.drawable.choice_wrong_background;
    public static final int wrongImage = R.drawable.choice_wrong_image;
    public static final int selectedBackground = R.drawable.choice_selected_background;
    public static final int defaultBackground = R.drawable.choice_default_background;
}
