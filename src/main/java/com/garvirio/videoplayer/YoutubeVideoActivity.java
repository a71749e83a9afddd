/*
 * Shows a YouTube video in a YouTubeBaseActivity, with a title and description from the intent
 * extras "title_video" and "desc_video". onCreate hides the loading layout, locks screens smaller
 * than large to sensor portrait, and calls initialize on the player view with the static videoUrl,
 * so setVideoUrl must run first. On success the activity registers itself as fullscreen listener
 * and loads the id extracted from the "id_video" extra, starting at playbackPosition when one was
 * restored. Initialization failures show the library's recovery dialog or a toast.
 */
package com.garvirio.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.garvirio.videoplayer.customViews.KiamatDoomsdayBoldTextView;
import com.garvirio.videoplayer.customViews.KiamatDoomsdayMediumTextView;

import videoresources.LayoutIds;
import videoresources.ViewIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {
    /**
     * Static, shared by all instances; it is the first argument passed to initialize in onCreate.
     */
    private static String videoUrl;
    private YouTubePlayerView playerView;
    private Activity activity;
    private KiamatDoomsdayMediumTextView backButton;
    private KiamatDoomsdayBoldTextView titleView;
    private KiamatDoomsdayMediumTextView descriptionView;
    private RelativeLayout loadingLayout;
    private YouTubePlayer player;
    /**
     * -1 means no restored position; any other value is the start time in milliseconds passed to
     * loadVideo.
     */
    private int playbackPosition = -1;

    /**
     * Masks out the screen size bits and compares them: large and xlarge pass, while small, normal
     * and undefined fail.
     */
    public static boolean isLargeScreen(Context ctx) {
        return (ctx.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setVideoUrl(String url) {
        videoUrl = url;
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youPlayer, boolean wasRestored) {
        this.player = youPlayer;
        if (youPlayer != null) {
            youPlayer.setOnFullscreenListener(this);
            // A missing or unrecognized URL yields "", which is passed to loadVideo as is.
            String videoId = extractVideoId(getIntent().getStringExtra("id_video"));
            if (playbackPosition != -1) {
                this.player.loadVideo(videoId, playbackPosition);
            } else {
                this.player.loadVideo(videoId);
            }
        }
    }

    @Override
    public void onFullscreen(boolean fullScreen) {

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            // Let the user resolve the error through the library's dialog
            result.getErrorDialog(this, 1).show();
        } else {
            String error = String.format("There was an error initializing the YouTubePlayer", result.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }


    public String extractVideoId(String url) {
        if (url != null && url.trim().length() > 0 && url.startsWith("http")) {
            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = url;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                // Only an 11-character id is returned; a 10-character capture falls through to "".
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    return groupIndex1;
            }
        }

        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and window feature are set before super.onCreate and setContentView, since both
        // must precede content creation.
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.youtubeVideoActivity);
        if (savedInstanceState != null) {
            // A bundle without a "pos" key gives 0, which loads the video from its start.
            playbackPosition = savedInstanceState.getInt("pos");
        }

        playerView = findViewById(ViewIds.youtubePlayerView);
        titleView = findViewById(ViewIds.videoTitle);
        descriptionView = findViewById(ViewIds.videoDescription);
        loadingLayout = findViewById(ViewIds.loadingLayout);
        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // value.
        String title = "" + getIntent().getStringExtra("title_video");
        String desc = "" + getIntent().getStringExtra("desc_video");
        titleView.setText(title);
        descriptionView.setText(desc);

        activity = this;

        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadingLayout.setVisibility(View.GONE);
        if (!isLargeScreen(getApplicationContext()))
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // Initialization completes asynchronously, calling onInitializationSuccess or
        // onInitializationFailure on this activity.
        playerView.initialize(videoUrl, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
