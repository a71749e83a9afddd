/*
 * Dagger factory that gets a ViewedContentDao from AppModule, using an AppDatabase drawn from the
 * injected provider on each get call.
 */
package di;

import com.garvirio.engnewcontentindicator.db.AppDatabase;

import app.content7.ViewedContentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IndicatorDaoProvider implements Factory<ViewedContentDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public IndicatorDaoProvider(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ViewedContentDao get() {
        // No dao is cached, so every get call requests the database again and reruns the module
        // method.
        return provideIndicatorDao(module, appDatabaseProvider.get());
    }

    /**
     * A null dao from the module makes checkNotNullFromProvides throw instead of being injected.
     */
    public static ViewedContentDao provideIndicatorDao(AppModule appModule, AppDatabase appDatabase) {
        // Passes the module's viewed content dao through checkNotNullFromProvides before handing it out.
        return Preconditions.checkNotNullFromProvides(appModule.provideIndicatorDao(appDatabase));
    }
}
