/*
 * Hosts the welcome flow. The activity inflates activity_welcome and places a WelcomeFragment in
 * the frame_welcome container when its content is bound. When back is pressed while a
 * TermsConditionsFragment occupies that container, it logs an exit-without-accepting analytics
 * event before the default back handling runs.
 */
package com.garvirio.nurseguide.ui.welcome;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.nurseguide.ui.authentification.TermsConditionsFragment;
import com.garvirio.nurseguide.ui.misc.BaseActivity;

import analytics.AnalyticsDispatcher;
import utils.FragmentReplacer;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void bindContent(Bundle savedInstanceState, ViewDataBinding binding) {
        // Runs on each bind. WelcomeFragment later asks FragmentReplacer to add the terms screen
        // to this same container, and that is the fragment the back-press check looks for.
        FragmentReplacer.getInstance().replace(getSupportFragmentManager(), R.id.frame_welcome, WelcomeFragment.newInstance());
    }

    @Override
    public void onBackPressed() {

        // The event is logged before super.onBackPressed, so it is recorded while the terms screen
        // is still the fragment found in the container; an empty string is passed as the event
        // value.
        if(getSupportFragmentManager().findFragmentById(R.id.frame_welcome) instanceof TermsConditionsFragment) {
            AnalyticsDispatcher.getInstance().trackEvent(FirebaseAnalytics.getInstance(this),getResources().getString(R.string.txt_events_category_terms),getResources().getString(R.string.txt_events_action_exit_without_accept_disclaimer),"");
        }
        super.onBackPressed();
    }
}
