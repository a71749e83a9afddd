/*
 * Shows the congratulation screen at the end of the personalisation flow. Its next button loads
 * the user profile through AuthViewModel, and ProfileLoadCallback stores the result and calls back
 * handleUserInformation. That method either asks the PersonalisationCallback to open the main
 * screen or finishes the activity. The inflated view is cached in rootView, so the button and its
 * listener are set up once per fragment instance, even when onCreateView runs again after a return
 * through the back stack.
 */
package com.garvirio.nurseguide.ui.personalisation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.nurseguide.ui.misc.BaseFragment;

import app.profile.AuthViewModel;

import callbacks.PersonalisationCallback;

import factory.AppViewModelFactory;

public class CongratulationFragment extends BaseFragment {
    private ConstraintLayout nextButton;
    private View rootView;
    private PersonalisationCallback callback;
    /**
     * Takes the callback through the constructor instead of arguments; a fragment recreated by the
     * system takes its activity, PersonalisationActivity, as the callback in onCreateView.
     */
    public CongratulationFragment(PersonalisationCallback callback) {
        this.callback = callback;
    }

    public CongratulationFragment() {
    }
    // An explicitly unverified e-mail closes the screen; otherwise the main screen is opened.
    final void handleUserInformation(UserInformation userInformation) {
        Boolean emailVerified = userInformation.getEmailVerified();
        // The null check comes first, so a missing flag is never unboxed and counts as verified.
        if (emailVerified == null || emailVerified) {
            callback.navigateToMain();
        } else {
            getActivity().finish();
        }
    }
    private void fetchProfile(AuthViewModel authViewModel, View v) {
        // Each click makes a new ProfileLoadCallback that holds this fragment; its onSuccess or
        // onFailure decides the next screen.
        authViewModel.loadProfile(requireContext(), new ProfileLoadCallback(this, authViewModel));
    }

    /**
     * Both enabled and clickable are set, so a disabled button ignores taps. The enabled look is
     * the selector drawable, and the disabled look is a flat color.
     */
    private void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        nextButton.setClickable(enabled);
        if (enabled) {
            nextButton.setBackground(getResources().getDrawable(R.drawable.selector_general_botton));
        } else {
            nextButton.setBackgroundColor(getResources().getColor(R.color.color_disabled_btn));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (callback == null) {
            // The cast requires the host activity to implement PersonalisationCallback.
            callback = (PersonalisationCallback) requireActivity();
        }
        // The view model is scoped to this fragment and fetched on every onCreateView. The click
        // listener keeps the instance captured when the view was first built.
        final AuthViewModel authViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(requireContext())).get(AuthViewModel.class);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_congratulation, container, false);
            nextButton = rootView.findViewById(R.id.layout_next_personalisation);
            setNextButtonEnabled(true);
            nextButton.setOnClickListener(v -> fetchProfile(authViewModel, v));
        }
        return rootView;
    }
}
