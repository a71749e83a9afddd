package com.garvirio.nurseguide.ui.authentification;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;
import com.garvirio.nurseguide.ui.main.MainActivity;

import app.profile.AuthViewModel;
import auth.storage.AuthPreferences;
import factory.AppViewModelFactory;

/**
 * Login and sign-up through the Auth0 universal login (AuthViewModel.login, WebAuthProvider). On
 * success the profile is fetched with the new token and the main screen opens, a new task when the
 * login started from the welcome flow ("from_welcome_screen"); on failure or cancel it closes.
 */
public class LoginSignUpActivity extends AppCompatActivity implements Callback<Credentials, AuthenticationException> {

    private AuthViewModel viewModel;
    private boolean fromWelcomeScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromWelcomeScreen = getIntent().getBooleanExtra("from_welcome_screen", false);
        viewModel = new ViewModelProvider(this, AppViewModelFactory.create(this)).get(AuthViewModel.class);
        if (savedInstanceState == null) {
            viewModel.login(this, this);
        }
    }

    @Override
    public void onSuccess(Credentials credentials) {
        AuthPreferences.getInstance(this).saveHasSkippedRegistration(false);
        viewModel.fetchProfile(credentials.getAccessToken());
        Intent intent = new Intent(this, MainActivity.class);
        if (fromWelcomeScreen) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(AuthenticationException error) {
        finish();
    }
}
