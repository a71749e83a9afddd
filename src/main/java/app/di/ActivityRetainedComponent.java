package app.di;

import componenttypes.ActivityRetainedComponentMarker;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import generated.GeneratedComponent;

/**
 * Retained across configuration changes; exposes the retained lifecycle and builds activity
 * components.
 */
public abstract class ActivityRetainedComponent implements ActivityRetainedComponentMarker,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
