/*
 * Receives the result of the profile request started from CongratulationFragment. On success it
 * maps the profile to UserInformation, stores and persists it in the user session, marks the user
 * logged in, reports the metadata and preferences, and hands the user to the fragment. On a
 * network failure it falls back to the stored session user. When that user is not valid, it clears
 * the session and restarts at WelcomeActivity. Any other failure shows a connection alert on the
 * UI thread.
 */
package com.garvirio.nurseguide.ui.personalisation;

import android.content.Intent;

import com.auth0.android.result.UserProfile;
import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.nurseguide.ui.welcome.WelcomeActivity;

import app.analytics.PendoTracker;
import app.data.local.UserSessionProvider;
import app.di.MetadataReporter;
import app.profile.AuthViewModel;

import utils.AlertDialogHelper;
import utils.UserProfileMapper;

import validation.UserValidator;

import com.auth0.android.Auth0Exception;

import com.auth0.android.NetworkErrorException;

import com.auth0.android.callback.Callback;


class ProfileLoadCallback implements Callback<UserProfile, Auth0Exception> {
    final CongratulationFragment fragment;
    final AuthViewModel authViewModel;

    ProfileLoadCallback(CongratulationFragment fragment, AuthViewModel authViewModel) {
        this.fragment = fragment;
        this.authViewModel = authViewModel;
    }
    private void showConnectionError() {
        AlertDialogHelper.getInstance().show(fragment.getActivity(), "", fragment.getResources().getString(R.string.text_due_to_connection_delay_try_later), fragment.getResources().getString(R.string.text_ok), null);
    }

    @Override
    public void onSuccess(UserProfile payload) {
        final UserInformation userInformation = UserProfileMapper.getInstance().toUserInformation(payload);
        UserSessionProvider.getUserSession().setUserInformation(userInformation);
        UserSessionProvider.getUserSession().setUserId(userInformation.getId());
        // persist runs after both the information and the id are set, so the saved session holds
        // both; markLoggedIn comes last.
        UserSessionProvider.getUserSession().persist();
        UserSessionProvider.getUserSession().markLoggedIn();

        MetadataReporter.INSTANCE.report(fragment.requireContext(), authViewModel.getUserMetadata(fragment.requireContext()));
        PendoTracker.INSTANCE.syncMetadata(authViewModel.getUserPreferences(fragment.requireContext()));

        fragment.handleUserInformation(userInformation);
    }

    @Override
    public void onFailure(Auth0Exception error) {
        // Only the exception itself and its direct cause are checked for a network error.
        if (error instanceof NetworkErrorException || error.getCause() instanceof NetworkErrorException) {
            // Offline: continue with the stored user if it is still valid, otherwise restart from the welcome screen.
            final UserInformation persistedInformation = UserSessionProvider.getUserSession().getUserInformation();
            if (UserValidator.isValid(persistedInformation)) {
                UserSessionProvider.getUserSession().markLoggedIn();
                MetadataReporter.INSTANCE.report(fragment.requireContext(), authViewModel.getUserMetadata(fragment.requireContext()));
                PendoTracker.INSTANCE.syncMetadata(authViewModel.getUserPreferences(fragment.requireContext()));
                // The stored user goes through the same verified check as a fresh profile does.
                fragment.handleUserInformation(persistedInformation);
            } else {
                // The session is cleared before the welcome screen starts, and the hosting
                // activity is finished so that back does not return to the flow.
                UserSessionProvider.getUserSession().clearSession();
                Intent intent = new Intent(fragment.getActivity(), WelcomeActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                fragment.getActivity().finish();
            }
        } else {
            // The alert is posted to the UI thread, because dialogs must be shown there.
            fragment.getActivity().runOnUiThread(() -> showConnectionError());
        }
    }

}
