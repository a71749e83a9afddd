/*
 * Exposes as constants the R view ids of the web screen, its progress bar, top bar with back,
 * forward, close and open-in-browser buttons and the web view, and of the YouTube screen, its
 * player, controls and close button.
 */
package resources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of WebActivity and YoutubeLecteurActivity.
 */
public final class DialogViewIds {
    public static final int progressBar = R.id.web_progress;
    public static final int topBar = R.id.web_top_bar;
    public static final int backButton = R.id.web_back;
    public static final int forwardButton = R.id.web_forward;
    public static final int closeButton = R.id.web_close;
    public static final int openInBrowserButton = R.id.web_open_in_browser;
    public static final int webView = R.id.web_view;
    public static final int youtubePlayerView = R.id.youtube_player;
    public static final int youtubeControls = R.id.youtube_controls;
    public static final int youtubeCloseButton = R.id.youtube_close;
}
