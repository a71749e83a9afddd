// Stand-in for the YouTube Android Player API (a jar that is not on the registries). It plays
// nothing: initialize hands over a player that only keeps the video it was asked to load.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Reports success at once on the calling thread and ignores the developer key, where the
        // library connects to the YouTube service asynchronously and can report a failure.
        listener.onInitializationSuccess(this, new StandInPlayer(), false);
    }

    /** The video id and start time of the last load, and the fullscreen flags set. */
    public static final class StandInPlayer implements YouTubePlayer {
        public String videoId;
        public int startMillis;
        public int fullscreenFlags;
        public OnFullscreenListener fullscreenListener;

        @Override
        public void addFullscreenControlFlag(int flag) {
            fullscreenFlags |= flag;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            this.startMillis = timeMillis;
        }
    }
}
