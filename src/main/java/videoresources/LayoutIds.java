/*
 * Exposes the layout ids of the local and YouTube video screens as static constants.
 */
package videoresources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the video player activities.
 */
public final class LayoutIds {
    public static final int localVideoActivity = R.layout.local_video_activity;
    public static final int youtubeVideoActivity = R.layout.youtube_video_activity;
}
