package app.assessment;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the assessment layouts fragment_question and fragment_result.
 */
public final class IdResources {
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
}
