/*
 * Dagger factory for IndicatorRepository that resolves a Context, a RemoteContentDao and a
 * ViewedContentDao from its providers on each get call and lets AppModule.provideContentRepository
 * combine them.
 */
package di;

import android.content.Context;

import app.content7.RemoteContentDao;
import app.content7.ViewedContentDao;
import app.indicator.repository.IndicatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentRepositoryProvider implements Factory<IndicatorRepository> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RemoteContentDao> remoteContentDaoProvider;
    private final Provider<ViewedContentDao> viewedContentDaoProvider;

    public ContentRepositoryProvider(AppModule module, Provider<Context> contextProvider, Provider<RemoteContentDao> remoteContentDaoProvider, Provider<ViewedContentDao> viewedContentDaoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.remoteContentDaoProvider = remoteContentDaoProvider;
        this.viewedContentDaoProvider = viewedContentDaoProvider;
    }

    @Override
    public IndicatorRepository get() {
        // Providers are resolved left to right: Context, then RemoteContentDao, then
        // ViewedContentDao. This class keeps nothing between calls, so any reuse depends on the
        // providers or the module.
        return provideContentRepository(module, contextProvider.get(), remoteContentDaoProvider.get(), viewedContentDaoProvider.get());
    }

    /**
     * Static entry point usable without a factory instance; a null repository from the module
     * throws rather than being returned.
     */
    public static IndicatorRepository provideContentRepository(AppModule appModule, Context context, RemoteContentDao remoteContentDao, ViewedContentDao viewedContentDao) {
        // Builds the repository from the context and both daos, passing the result through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(appModule.provideContentRepository(context, remoteContentDao, viewedContentDao));
    }
}
