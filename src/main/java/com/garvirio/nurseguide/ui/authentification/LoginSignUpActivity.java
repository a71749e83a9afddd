/*
 * Runs the sign-in and then routes the user. onCreate starts the login only on a fresh start, so a
 * recreated activity keeps waiting on the same view model and opens no second login. onSuccess
 * stores the flags, the credentials and the mapped user, then asks the view model for the full
 * profile. The view model's user LiveData then calls openNext, which picks the next screen and
 * finishes this one.
 */
package com.garvirio.nurseguide.ui.authentification;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.nurseguide.ui.main.MainActivity;
import com.garvirio.nurseguide.ui.personalisation.PersonalisationActivity;
import com.garvirio.personalizationmodule.data.Auth0Repository;

import app.data.local.UserSessionProvider;
import app.profile.AuthViewModel;
import auth.storage.AuthPreferences;
import factory.AppViewModelFactory;
import personalisation.PersonalisationMode;
import profile.ProfileChecker;
import utils.UserProfileMapper;

/**
 * Login and sign-up through the Auth0 universal login (AuthViewModel.login, WebAuthProvider). On
 * success the credentials are kept for the later profile calls, the user of the ID token is
 * stored as the signed-in one and its full profile (with its metadata) fetched with the new token.
 * Then, as from the splash, a verified user with an incomplete profile goes on to the
 * personalisation, every other user to the main screen (which asks an unverified user to verify
 * the e-mail); a new task when the login started from the welcome flow ("from_welcome_screen").
 * On failure or cancel it closes.
 */
public class LoginSignUpActivity extends AppCompatActivity implements Callback<Credentials, AuthenticationException> {

    private AuthViewModel viewModel;
    private boolean fromWelcomeScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once. Without the extra, the next screen simply joins the current task.
        fromWelcomeScreen = getIntent().getBooleanExtra("from_welcome_screen", false);
        viewModel = new ViewModelProvider(this, AppViewModelFactory.create(this)).get(AuthViewModel.class);
        // The observer is attached before the login starts. LiveData also hands its latest value
        // to a new observer, so a result that arrives around a recreation still reaches openNext.
        viewModel.getUserInfo().observe(this, this::openNext);
        if (savedInstanceState == null) {
            viewModel.login(this, this);
        }
    }

    @Override
    public void onSuccess(Credentials credentials) {
        // The flags, credentials and user are all saved before the profile fetch starts, so they
        // are in place when its result triggers navigation.
        AuthPreferences.getInstance(this).saveHasSkippedRegistration(false);
        Auth0Repository.Companion.getInstance(this).saveNewCredentials(credentials);
        UserSessionProvider.getUserSession().saveUserInformation(UserProfileMapper.getInstance().map(credentials.getUser()));
        viewModel.fetchProfile(credentials.getAccessToken());
    }

    private void openNext(UserInformation user) {
        Intent intent;
        // Only an explicit false counts as unverified, so a null flag routes the user as verified.
        boolean verified = user.getEmailVerified() == null || user.getEmailVerified();
        // Personalisation needs all three: verified, data capture not answered, and info and
        // details not both complete. For example, complete info with missing details goes to
        // personalisation, while both complete goes to the main screen.
        if (verified && !user.isDataCaptureAnswered()
                && !(ProfileChecker.isProfileInfoComplete(user) && ProfileChecker.isProfileDetailsComplete(user))) {
            intent = new Intent(this, PersonalisationActivity.class);
            intent.putExtra("Argument intent personalisation", PersonalisationMode.TO_COMPLETE_PROFILE_INFO);
            intent.putExtra("Argument intent personalisation from login", true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        if (fromWelcomeScreen) {
            // CLEAR_TASK with NEW_TASK empties the task before the new screen starts, so back from
            // it leaves the app instead of returning to the welcome screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        // Finished in every branch, so back never returns to this login screen.
        finish();
    }

    @Override
    public void onFailure(AuthenticationException error) {
        finish();
    }
}
