package app.di;

import com.garvirio.nurseguide.ui.main.MainActivityInjector;
import com.garvirio.nurseguide.ui.misc.SplashActivityInjector;

import componenttypes.ActivityComponentMarker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import generated.GeneratedComponent;
import viewmodels.ViewModelFactories;

/**
 * Activity-scope component: injects MainActivity and SplashActivity, supplies the view-model
 * factory and builds fragment components.
 */
public abstract class ActivityComponent implements MainActivityInjector, SplashActivityInjector,
    ActivityComponentMarker, ViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
