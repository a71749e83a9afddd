/*
 * Shows the first welcome screen, from which the user either signs in or goes on without an
 * account. Both choices hand FragmentReplacer a TermsConditionsFragment for the frame_welcome
 * container, with a PreviousScreen value that tells the two paths apart. Creating the view also
 * writes two preferences: the first-time-opened flag is cleared and the current version string is
 * stored, and both writes repeat whenever the view is recreated.
 */
package com.garvirio.nurseguide.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsevier.education.NurseGuideApp.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.nurseguide.ui.authentification.TermsConditionsFragment;
import com.garvirio.nurseguide.ui.misc.BaseFragment;

import localization.LocalizedStrings;

import auth.storage.AuthPreferences;

import analytics.AnalyticsDispatcher;
import utils.AppVersionProvider;
import utils.FragmentReplacer;

import screens.PreviousScreen;

public class WelcomeFragment extends BaseFragment {

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // Method references route the sign-in row and the use-without-account text to the two
        // handlers below; neither handler uses the clicked view argument.
        view.findViewById(R.id.layout_signin_welcome).setOnClickListener(this::onSignInClicked);
        view.findViewById(R.id.txt_use_without_account).setOnClickListener(this::onSkipClicked);
        // Cleared on every view creation, not only the first, so reaching this screen once is
        // enough for the flag to stay false.
        AuthPreferences.getInstance(getActivity()).saveFirstTimeOpened(false);

        // Stores the current version code, formatted through text_v_dot, as the old version that
        // the main screen compares with the installed version code.
        String old = LocalizedStrings.getInstance(getResources()).format(R.string.text_v_dot,AppVersionProvider.getInstance().getVersionCode(getActivity()));
        AuthPreferences.getInstance(getActivity()).saveOldVersion(old);
        return view;
    }

    private void onSignInClicked(View view) {
        // The terms fragment receives R.id.frame_welcome as well as its origin, and the activity's
        // back handler finds it in that container.
        FragmentReplacer.getInstance().add(getActivity().getSupportFragmentManager(), R.id.frame_welcome,
                TermsConditionsFragment.newInstance(PreviousScreen.FROM_SIGNIN_AND_REGISTER,R.id.frame_welcome));

        // Only the sign-in path records an analytics event; the skip path below hands over the
        // terms screen without one.
        AnalyticsDispatcher.getInstance().trackEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_welcome),getResources().getString(R.string.txt_events_action_access_sign_in),"signin_value");

    }

    private void onSkipClicked(View view) {
        // Same hand-off as sign-in, differing only in the FROM_SKIP_REGISTER origin passed to the
        // terms fragment.
        FragmentReplacer.getInstance().add(getActivity().getSupportFragmentManager(), R.id.frame_welcome,
                TermsConditionsFragment.newInstance(PreviousScreen.FROM_SKIP_REGISTER,R.id.frame_welcome));
    }

}
