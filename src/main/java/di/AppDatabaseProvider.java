/*
 * Dagger factory that builds an AppDatabase by passing a Context from its provider to
 * AppModule.provideAppDatabase.
 */
package di;

import android.content.Context;

import com.garvirio.engnewcontentindicator.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseProvider implements Factory<AppDatabase> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppDatabaseProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        // Nothing is cached here, so each get call fetches a Context and runs the module method
        // again.
        return provideAppDatabase(module, contextProvider.get());
    }

    /**
     * Static, so callers need no factory instance; a null from the module makes
     * checkNotNullFromProvides throw.
     */
    public static AppDatabase provideAppDatabase(AppModule appModule, Context context) {
        // Passes the module's database through checkNotNullFromProvides before handing it out.
        return Preconditions.checkNotNullFromProvides(appModule.provideAppDatabase(context));
    }
}
