/*
 * Gathers the two drawable ids that the full-screen button switches between, as static constants.
 */
package videoresources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Icons of the local video player's full-screen button.
 */
public final class DrawableIds {
    public static final int fullscreenEnter = R.drawable.video_fullscreen_enter;
    public static final int fullscreenExit = R.drawable.video_fullscreen_exit;
}
