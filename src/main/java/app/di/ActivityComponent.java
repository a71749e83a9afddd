/*
 * Declares the per-activity component type by joining the injectors for the main and splash
 * activities with Hilt's activity and fragment-builder entry points; AppComponent's
 * ActivityComponentImpl implements it.
 */
package app.di;

import com.garvirio.nurseguide.ui.main.MainActivityInjector;
import com.garvirio.nurseguide.ui.misc.SplashActivityInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements MainActivityInjector, SplashActivityInjector,
    dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
