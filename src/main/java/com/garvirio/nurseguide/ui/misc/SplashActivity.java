/*
 * Launch screen that waits one second after its layout is bound, then deletes the local database
 * file, calls the injected view model's database setup, and picks the next screen from the stored
 * user session. With no user and registration not skipped, it opens the welcome screen. A user who
 * passes the checks goes to the main screen, an explicitly unverified email goes to main with an
 * extra, and an incomplete profile goes to personalisation. A guest who skipped registration goes
 * to main, and every branch finishes the splash with a fade.
 */
package com.garvirio.nurseguide.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import app.content.ContentViewModel;
import app.data.local.UserSessionProvider;

import auth.storage.AuthPreferences;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.nurseguide.ui.main.MainActivity;
import com.garvirio.nurseguide.ui.personalisation.PersonalisationActivity;
import com.garvirio.nurseguide.ui.welcome.WelcomeActivity;
import dagger.hilt.android.AndroidEntryPoint;

import personalisation.PersonalisationMode;

import profile.ProfileChecker;

@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity {
    /**
     * Set by SplashActivityMembersInjector through the injection path before bindContent;
     * navigateNext calls it directly.
     */
    ContentViewModel viewModel;

    private SplashActivity splashActivity;

    private Handler launchHandler;

    @Override
    public void bindContent(Bundle savedInstanceState, ViewDataBinding viewDataBinding) {
        splashActivity = this;
        // Navigation waits 1 second after binding; the pending task is removed on destroy.
        launchHandler = new Handler();
        launchHandler.postDelayed(launchTask, 1000);
    }

    @Override
    protected void onDestroy() {
        if (launchHandler != null) {
            // Without this, the delayed navigateNext could start a screen after the splash has
            // been destroyed.
            launchHandler.removeCallbacks(launchTask);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_slpash;
    }

    Runnable launchTask = () -> navigateNext();

    private void navigateNext() {
        deleteDatabase("medicalEngApp.db");
        viewModel.setDatabaseForJava(1);
        Intent intent;
        Bundle bundle;
        UserInformation userInfo = UserSessionProvider.getUserSession().getUserInformation();

        // Both conditions are needed for the welcome screen; a skipped registration with no user
        // falls through to the last else branch.
        if (userInfo == null && !AuthPreferences.getInstance(getApplicationContext()).getHasSkippedRegistration()) {
            getWindow().setFlags(2048, 2048);
            intent = new Intent(splashActivity, WelcomeActivity.class);
            startActivity(intent);
        } else {
            if (userInfo != null) {
                // A null verification status counts as verified, so only an explicit false reaches
                // the unverified branch.
                if (userInfo.getEmailVerified() == null || userInfo.getEmailVerified()) {
                    // Either condition is enough for the main screen. For example, an answered
                    // data-capture question with an incomplete profile still goes to main.
                    if (userInfo.isDataCaptureAnswered()||(ProfileChecker.isProfileInfoComplete(userInfo)&& ProfileChecker.isProfileDetailsComplete(userInfo))) {

                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        // Returns early; the splash finishes so it does not stay behind the main
                        // screen.
                        finish();
                        return;
                    } else {
                        bundle = new Bundle();
                        bundle.putSerializable("Argument intent personalisation", PersonalisationMode.TO_COMPLETE_PROFILE_INFO);
                        // Records in AuthPreferences that the user was sent to complete the
                        // profile, alongside the mode passed in the bundle.
                        AuthPreferences.getInstance(getApplicationContext()).saveRedirectionOfCompleteProfileTag(true);
                        intent = new Intent(splashActivity, PersonalisationActivity.class).putExtras(bundle);
                    }
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                    // Only users whose email is explicitly unverified reach main with this extra.
                    intent.putExtra("is from splash", true);
                }
                startActivity(intent);
            } else {
                getWindow().setFlags(2048, 2048);
                intent = new Intent(splashActivity, MainActivity.class);
                startActivity(intent);
            }
        }
        // Shared exit for every branch except the early return above.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        splashActivity.finish();
    }
}
