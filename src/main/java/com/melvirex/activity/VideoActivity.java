/*
 * Plays one video full screen in a VideoView with the platform MediaController. The close button
 * zeroes two PushRegistrar statics before finishing.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elsevier.education.NurseGuideApp.R;

import push.PushRegistrar;

/**
 * Plays the video at the "video_path" extra (a push video that is not on YouTube), with a close
 * button that resets the PushRegistrar state before finishing, like YoutubeLecteurActivity.
 */
public class VideoActivity extends Activity {

	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme and the window feature are set before super.onCreate and setContentView,
		// because requestWindowFeature throws once content has been added.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_activity);
		videoView = findViewById(R.id.video_view);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_path")));
		findViewById(R.id.video_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PushRegistrar.serviceState = 0;
				PushRegistrar.appVersionCode = 0;
				finish();
			}
		});
		// start can be called before preparation finishes; VideoView begins playback once the
		// video is prepared.
		videoView.start();
	}
}
