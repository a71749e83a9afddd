/*
 * Hosts the personalisation and onboarding flow. bindContent reads the starting step and the
 * from-login flag from the intent extras and puts either the terms screen or the opt-in screen
 * into main_frame. The navigator methods then put the later screens on the back stack.
 * navigateToMain, reached from the congratulation screen, starts MainActivity and finishes this
 * activity. Back presses are handled according to the fragment currently in main_frame, and
 * onDestroy removes the cached metadata entries from the personalization preferences under a
 * class-wide lock.
 */
package com.garvirio.nurseguide.ui.personalisation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elsevier.education.NurseGuideApp.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.nurseguide.ui.authentification.TermsConditionsFragment;
import com.garvirio.nurseguide.ui.main.MainActivity;
import com.garvirio.nurseguide.ui.misc.BaseActivity;
import com.garvirio.personalizationmodule.ui.CompleteProfileFragment;
import com.garvirio.personalizationmodule.ui.OptinFragment;
import com.garvirio.personalizationmodule.ui.PersonalizationContentFragment;
import com.garvirio.personalizationmodule.ui.PersonalizationFragment;
import com.melvirex.activity.PushFragmentActivity;

import app.personalization2.ClearFromRecentService;

import auth.storage.AuthPreferences;

import utils.ActivityReadyNotifier;
import analytics.AnalyticsDispatcher;
import utils.FragmentReplacer;
import utils.FragmentTransactions;

import navigator.PersonalisationNavigator;

import personalisation.PersonalisationMode;
import screens.PreviousScreen;

import callbacks.PersonalisationCallback;

public class PersonalisationActivity extends BaseActivity implements PersonalisationNavigator, PersonalisationCallback {
    /**
     * Set only from the intent extras in bindContent. When it is null, neither branch there places
     * a first fragment.
     */
    private PersonalisationMode personalisationStep;
    /**
     * Stays null when the intent carried no extras.
     */
    private Boolean fromLogin;
    /**
     * Static, so every instance of this activity shares it and their preference removals in
     * onDestroy do not interleave.
     */
    private static final Object LOCK = new Object();



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personalisation;
    }

    @Override
    public void showCongratulation(Bundle data) {
        // The activity passes itself as the PersonalisationCallback, so the fragment's
        // navigateToMain call reaches this class.
        FragmentTransactions.addFragment(getSupportFragmentManager(), new CongratulationFragment(this), true, data);
    }

    @Override
    public void showPersonalizationContent(Bundle data) {
        // Replaced, not added: the step overview is built again when the selection pops back to it.
        FragmentTransactions.showFragment(getSupportFragmentManager(), new PersonalizationContentFragment(), true, data);
    }


    @Override
    public void showPersonalization(Bundle data) {
        FragmentTransactions.addFragment(getSupportFragmentManager(), new PersonalizationFragment(), true, data);
    }

    @Override
    public void showCompleteProfile(Bundle data) {
        FragmentTransactions.addFragment(getSupportFragmentManager(), new CompleteProfileFragment(), true, data);
    }
    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives this extra as false for this launch.
        intent.putExtra("is from splash", false);
        startActivity(intent);
        // The fade transition is set right after startActivity so it applies to this switch.
        // finish then removes the flow from the task.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Despite the variable name, this is whatever fragment is currently in main_frame, and
        // each check below tests its type.
        Fragment completeProfileFragment = getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // The congratulation screen cannot be left with the back button.
        if (completeProfileFragment instanceof CongratulationFragment) {
            return;
        }

        // Leaving the profile form records an abandoned-registration event, then continues with
        // the normal back handling.
        if (completeProfileFragment instanceof CompleteProfileFragment) {
            AnalyticsDispatcher
                    .getInstance()
                    .trackEvent(FirebaseAnalytics.getInstance(this),
                            getResources().getString(R.string.txt_events_category_register),
                            getResources().getString(R.string.txt_events_action_register_abandoned),
                            "register_abandoned_value");
        }
        // When the flow was opened from login, back on the opt-in screen finishes the activity;
        // super.onBackPressed still runs after that.
        if (completeProfileFragment instanceof OptinFragment && fromLogin) {
            finish();
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started on every creation, including a recreation after a configuration change.
        startService(new Intent(getBaseContext(), ClearFromRecentService.class));


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the cached metadata entries when the flow is closed.
        synchronized (LOCK) {
            SharedPreferences sharedPreferences = getSharedPreferences("personalization Preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("metadata shared preference");
            editor.remove("auth metadata shared preference");
            editor.remove("analytics metadata shared preference");
            editor.remove("pendo metadata shared preference");
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void openMainFromPush() {
        // The intent uses PushFragmentActivity.currentActivity as its context. NEW_TASK together
        // with CLEAR_TASK starts MainActivity as the root of a fresh task, dropping the activities
        // of this flow.
        Intent intent = new Intent(PushFragmentActivity.currentActivity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    @Override
    public void bindContent(Bundle savedInstanceState, ViewDataBinding binding) {

        Bundle inputData = this.getIntent().getExtras();
        if (inputData != null) {
            // getSerializable gives null for a missing key, and null matches neither branch below.
            personalisationStep = (PersonalisationMode) inputData.getSerializable("Argument intent personalisation");
            // getBoolean returns false when the key is absent.
            fromLogin = inputData.getBoolean("Argument intent personalisation from login");
        }
        if (personalisationStep == PersonalisationMode.TO_TERMS_CONDITIONS) {
            FragmentReplacer.getInstance().replaceFragment(
                    getSupportFragmentManager(),
                    R.id.main_frame,
                    TermsConditionsFragment.newInstance(
                            PreviousScreen.FROM_TERMS_CONDITION,
                            R.id.frame_welcome)
            );
        } else if (personalisationStep == PersonalisationMode.TO_COMPLETE_PROFILE_INFO) {
            // The onboarding-opened flag is reset before the opt-in screen is shown.
            AuthPreferences.getInstance(getApplicationContext()).saveIsOpenedOnBoarding(false);
            FragmentReplacer.getInstance().replaceFragment(
                    getSupportFragmentManager(),
                    R.id.main_frame,
                    new OptinFragment());
        }
        // Runs in every case, including when no step matched and no fragment was placed.
        ActivityReadyNotifier.INSTANCE.notifyReady(this);

    }


}
