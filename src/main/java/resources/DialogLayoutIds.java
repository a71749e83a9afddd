/*
 * Exposes as constants the R layout ids of two full screens, the web browser and the YouTube
 * player.
 */
package resources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of WebActivity and YoutubeLecteurActivity.
 */
public final class DialogLayoutIds {
    public static final int webActivity = R.layout.web_activity;
    public static final int youtubeActivity = R.layout.youtube_activity;
}
