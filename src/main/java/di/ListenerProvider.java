/*
 * Dagger factory that builds a ContentViewModel by passing an IndicatorRepository from its
 * provider to AppModule.provideListener.
 */
package di;

import app.content.ContentViewModel;
import app.indicator.repository.IndicatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListenerProvider implements Factory<ContentViewModel> {
    private final AppModule module;
    private final Provider<IndicatorRepository> indicatorRepositoryProvider;

    public ListenerProvider(AppModule module, Provider<IndicatorRepository> indicatorRepositoryProvider) {
        this.module = module;
        this.indicatorRepositoryProvider = indicatorRepositoryProvider;
    }

    @Override
    public ContentViewModel get() {
        // Each call fetches the repository again and reruns the module method; this class keeps no
        // instance.
        return provideListener(module, indicatorRepositoryProvider.get());
    }

    /**
     * Static entry point for callers without a factory; a null from the module makes
     * checkNotNullFromProvides throw.
     */
    public static ContentViewModel provideListener(AppModule appModule, IndicatorRepository indicatorRepository) {
        // Builds the view model from the repository and passes it through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(appModule.provideListener(indicatorRepository));
    }
}
