/*
 * Copies view ids from the app's generated R class into static int fields when the class loads.
 * Video screens can then find their views through this one class instead of R.
 */
package videoresources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the video player layouts.
 */
public final class ViewIds {
    public static final int videoView = R.id.local_video_view;
    public static final int closeButton = R.id.local_video_close;
    public static final int controlsBar = R.id.local_video_controls;
    public static final int youtubePlayerView = R.id.video_youtube_player;
    public static final int videoTitle = R.id.video_title;
    public static final int videoDescription = R.id.video_description;
    public static final int loadingLayout = R.id.video_loading;
    public static final int backButton = R.id.video_back;
}
