/*
 * Holds two R.string ids so the module reads these texts without the app's R package.
 */
package app.assessment;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Texts of the assessment topic list and questions.
 */
public final class StringResources {
    public static final int choose_topic = R.string.choose_topic;
    public static final int question_progress = R.string.question_progress;
}
