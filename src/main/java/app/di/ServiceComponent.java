package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import entrypoints.ServiceComponentBuilder;
import generated.GeneratedComponent;

/**
 * Root component type returned by the builder; also serves as the application injector.
 */
public abstract class ServiceComponent implements ApplicationInjector, ServiceComponentBuilder.ServiceComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
