/*
 * Plays the video named by the "id_video" intent extra in a YouTubePlayerView with its own
 * controls bar and close button. onCreate applies a fullscreen theme before super.onCreate, pins
 * the orientation to the one the screen has at launch, and starts player initialization, which
 * reports back asynchronously. onInitializationSuccess keeps the player, registers this activity
 * as the fullscreen listener and loads the video, resuming from savedPosition when one was
 * restored. onFullscreen hides the controls while fullscreen and, on devices reported as
 * "Smartphone", switches the orientation.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;

import push.PushRegistrar;
import resources.DialogLayoutIds;
import resources.DialogViewIds;

public class YoutubeLecteurActivity extends YouTubeBaseActivity implements YouTubePlayer.OnFullscreenListener,YouTubePlayer.OnInitializedListener{

	private YouTubePlayerView playerView;
	private View controlsView;
	private YouTubePlayer player;
	private Activity activity;
	/**
	 * -1 means no restored position, so the video starts from the beginning. Any other value is
	 * the "pos" int read from a non-null saved bundle.
	 */
	private int savedPosition = -1;
	private Button closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(DialogLayoutIds.youtubeActivity);
		if(savedInstanceState!=null) savedPosition = savedInstanceState.getInt("pos");
		playerView = (YouTubePlayerView) findViewById(DialogViewIds.youtubePlayerView);
		activity = this;
		controlsView = findViewById(DialogViewIds.youtubeControls);
		closeButton = (Button) findViewById(DialogViewIds.youtubeCloseButton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resets the static PushRegistrar fields serviceState and appVersionCode to 0
				// before finishing.
				PushRegistrar.serviceState = 0;
				PushRegistrar.appVersionCode = 0;
				finish();
			}
		});
		// Pins the screen to its launch orientation so the sensor does not rotate it. Only
		// onFullscreen changes it later, and only on smartphones.
		if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Initialization is asynchronous: one of the two callbacks below runs later with the
		// result.
		playerView.initialize(PushRegistrar.host.getSenderId(), this);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		this.player = player;
		if(player!=null){
			// On devices other than smartphones, FULLSCREEN_FLAG_CUSTOM_LAYOUT leaves the
			// fullscreen layout to this activity, which reacts in onFullscreen.
			if(!CLDeviceInfoUtilities.getInstance().getDeviceType(activity).equals("Smartphone")) this.player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
			this.player.setOnFullscreenListener(this);
			// The second argument is a start offset in milliseconds, so a savedPosition of 30000
			// starts playback 30 seconds in.
			if(savedPosition!=-1) this.player.loadVideo(getIntent().getStringExtra("id_video"), savedPosition);
			else this.player.loadVideo(getIntent().getStringExtra("id_video"));
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onFullscreen(boolean isFullscreen) {
		// For example, a smartphone entering fullscreen hides the controls and turns landscape,
		// and leaving fullscreen shows them and turns portrait. On other device types only the
		// controls' visibility changes.
		if(isFullscreen){
			controlsView.setVisibility(View.GONE);
			if(CLDeviceInfoUtilities.getInstance().getDeviceType(activity).equals("Smartphone"))
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);		}
		else{
			controlsView.setVisibility(View.VISIBLE);
			if(CLDeviceInfoUtilities.getInstance().getDeviceType(activity).equals("Smartphone"))
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
