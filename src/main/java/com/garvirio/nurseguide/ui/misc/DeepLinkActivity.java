/*
 * Entry screen that forwards its own launching intent, with the same data and extras, to
 * SplashActivity when it is the task root, and then finishes in every case.
 */
package com.garvirio.nurseguide.ui.misc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elsevier.education.NurseGuideApp.R;

public class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);
        // When other activities already sit below it in the task, it starts nothing and only
        // finishes, so the user returns to the screen underneath.
        if (isTaskRoot()) {
            Intent intent = getIntent();
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
        }
        finish();
    }

}
