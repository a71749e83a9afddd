package app.assessment;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Texts of the assessment topic list.
 */
public final class StringResources {
    public static final int choose_topic = R.string.choose_topic;
}
