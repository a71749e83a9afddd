/*
 * Builds the one view model type this app asks ViewModelProvider for. Each static helper makes a
 * new factory that holds the application context, and the provider then calls create(Class) with
 * the class it wants. Only AuthViewModel is known; any other class throws.
 */
package factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.profile.AuthViewModel;

import com.garvirio.personalizationmodule.data.Auth0Repository;

/**
 * Builds the screens' AuthViewModel over the shared Auth0 repository of the application context.
 */
public final class AppViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;

    private AppViewModelFactory(Context context) {
        // Keeps the application context instead of the one given, so a factory held by a provider
        // does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static AppViewModelFactory create(Context context) {
        return new AppViewModelFactory(context);
    }

    public static AppViewModelFactory getFactory(Context context) {
        return create(context);
    }

    public static AppViewModelFactory getInstance(Context context) {
        return create(context);
    }

    public static AppViewModelFactory welcomeFactory(Context context) {
        return create(context);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts AuthViewModel itself and any of its supertypes, and each such
        // request gets a new AuthViewModel.
        if (modelClass.isAssignableFrom(AuthViewModel.class)) {
            return (T) new AuthViewModel(Auth0Repository.Companion.getInstance(context));
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
