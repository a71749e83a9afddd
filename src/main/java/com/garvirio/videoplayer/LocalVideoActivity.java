/*
 * Plays a video packaged as an app resource in a title-less fullscreen window, with a standard
 * media controller and a close button that finishes the activity. onCreate builds an
 * android.resource URI from the integer extra "idVideo", starts playback, then sizes the VideoView
 * to the display's pixel dimensions with zero margins. Touching the video slides a controls bar in
 * or out over 200 ms, with controlsVisible recording which way it went last. The inner
 * MediaController subclass adds a button that switches the video between that full-display size
 * and a 572dp-high layout with margins, using the static fullscreen flag and the activity's
 * fullscreenButton field.
 */
package com.garvirio.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import videoresources.DrawableIds;
import videoresources.ViewIds;
import videoresources.LayoutIds;

public class LocalVideoActivity extends Activity {
    VideoView videoView;
    private Button closeButton;
    /**
     * Static, so its value is shared by every instance of the activity and outlasts any one of
     * them; the fullscreen button reads it to choose which layout to apply next.
     */
    static boolean fullscreen;
    Button fullscreenButton;
    private View controlsBar;
    /**
     * Flipped in the touch listener as soon as an animation starts, not when it ends.
     */
    private boolean controlsVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.localVideoActivity);
        // A missing extra gives 0, so the URI below would end in "/0".
        int videoId = getIntent().getIntExtra("idVideo", 0);
        videoView = (VideoView) findViewById(ViewIds.videoView);
        closeButton = findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + videoId);
        videoView.setVideoURI(uri);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        // VideoView accepts start() before the media is prepared and begins playback once
        // preparation finishes.
        videoView.start();


        // Stretch the video over the whole screen
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The cast requires the VideoView's parent to be a FrameLayout; any other parent type
        // throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // Width and height come from the display in raw pixels, so a 1080x1920 display gives a
        // 1080x1920 box.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.leftMargin = 0;
        params.topMargin = 0;
        params.rightMargin = 0;
        videoView.setLayoutParams(params);

        controlsBar = findViewById(ViewIds.controlsBar);
        // Raises the bar to the top of its parent's drawing order so the video does not draw over
        // it.
        controlsBar.bringToFront();
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!controlsVisible) {
                    // Show controls bar sliding from top
                    TranslateAnimation slideDown = new TranslateAnimation(0, 0, -controlsBar.getHeight(), 0);
                    slideDown.setDuration(200);
                    slideDown.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Shown at the start so the slide is visible from its first frame.
                            controlsBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    controlsBar.startAnimation(slideDown);
                    // Set immediately, so a second touch during the 200 ms slide starts the
                    // opposite animation.
                    controlsVisible = true;
                } else {
                    // Hide controls bar sliding up
                    TranslateAnimation slideUp = new TranslateAnimation(0, 0, 0, -controlsBar.getHeight());
                    slideUp.setDuration(200);
                    slideUp.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            controlsBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    controlsBar.startAnimation(slideUp);
                    controlsVisible = false;
                }
                // don't consume the event
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Its context and activity fields must refer to a live Context and LocalVideoActivity before
     * setAnchorView runs, because the override uses both.
     */
    public class MediaControllerWith extends MediaController {
        Context context;
        LocalVideoActivity activity;

        @Override
        public void setAnchorView(View view) {
            // The superclass call rebuilds the controller's child views, so the button is added
            // afterwards to keep it.
            super.setAnchorView(view);
            activity.fullscreenButton = new Button(context);

            activity.fullscreenButton.setBackgroundResource(DrawableIds.fullscreenEnter);
            FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Top-right corner of the controller, with 5 px margins in raw pixels rather than dp.
            frameParam.gravity = Gravity.RIGHT;
            frameParam.topMargin = 5;
            frameParam.rightMargin = 5;
            this.addView(activity.fullscreenButton, frameParam);

            activity.fullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!fullscreen) {
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.videoView.getLayoutParams();
                        params.width = dm.widthPixels;
                        params.height = dm.heightPixels;
                        params.leftMargin = 0;
                        params.topMargin = 0;
                        params.rightMargin = 0;
                        activity.fullscreenButton.setBackgroundResource(DrawableIds.fullscreenExit);
                        activity.videoView.setLayoutParams(params);
                        fullscreen = true;
                    } else {
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.videoView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Density scales dp to pixels: at density 2.0 this gives 1144 px, and the
                        // cast drops any fraction; the 100 px side and 20 px top margins are raw
                        // pixels.
                        params.height = (int) (dm.density * 572.0f);  // 572dp
                        params.leftMargin = 100;
                        params.topMargin = 20;
                        params.rightMargin = 100;
                        activity.videoView.setLayoutParams(params);
                        activity.fullscreenButton.setBackgroundResource(DrawableIds.fullscreenEnter);
                        fullscreen = false;
                    }
                }
            });
        }

        /**
         * Passes the enclosing activity as the Context to the superclass constructor.
         */
        protected MediaControllerWith() {
            super(LocalVideoActivity.this);
        }

    }
}
