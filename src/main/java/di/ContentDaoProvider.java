/*
 * Dagger factory that gets a RemoteContentDao from AppModule, using an AppDatabase drawn from the
 * injected provider on each get call.
 */
package di;

import app.content7.RemoteContentDao;

import com.garvirio.engnewcontentindicator.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDaoProvider implements Factory<RemoteContentDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public ContentDaoProvider(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public RemoteContentDao get() {
        // No dao is cached, so every get call requests the database again and reruns the module
        // method.
        return provideContentDao(module, appDatabaseProvider.get());
    }

    /**
     * A null dao from the module makes checkNotNullFromProvides throw instead of being injected.
     */
    public static RemoteContentDao provideContentDao(AppModule appModule, AppDatabase appDatabase) {
        // Passes the module's remote content dao through checkNotNullFromProvides before handing it out.
        return Preconditions.checkNotNullFromProvides(appModule.provideContentDao(appDatabase));
    }
}
