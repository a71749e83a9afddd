/*
 * Factory methods without caching: each provideAppDatabase call builds a new Room database object.
 * The other methods only wire what they are given, so both DAO methods need the same AppDatabase
 * to share one database. The chain runs from the database to the two DAOs, then to
 * ContentRepositoryImpl over them, then to ContentViewModel over the repository.
 */
package di;

import android.content.Context;

import androidx.room.Room;

import app.content.ContentViewModel;
import app.content7.RemoteContentDao;
import app.content7.ViewedContentDao;
import app.indicator.repository.ContentRepositoryImpl;
import app.indicator.repository.IndicatorRepository;

import com.garvirio.engnewcontentindicator.db.AppDatabase;

/**
 * Application-wide bindings of the new-content indicator: its database, the two DAOs and the
 * repository over them, and the view model that reads it. The di/*Provider factories call these methods.
 */
public class AppModule {
    /**
     * The indicator database file. It has its own name: SplashActivity deletes "medicalEngApp.db"
     * on every launch, and the viewed-content state kept here must outlive a launch.
     */
    static final String DATABASE_NAME = "indicator_content.db";

    public AppDatabase provideAppDatabase(Context context) {
        // Main-thread queries are not allowed here, so Room throws if these DAOs are queried on
        // the main thread.
        return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).build();
    }

    public RemoteContentDao provideContentDao(AppDatabase appDatabase) {
        return appDatabase.getContentDao();
    }

    public ViewedContentDao provideIndicatorDao(AppDatabase appDatabase) {
        return appDatabase.getViewedContentDao();
    }

    public IndicatorRepository provideContentRepository(Context context, RemoteContentDao remoteContentDao, ViewedContentDao viewedContentDao) {
        // The constructor takes the DAOs first and the context last, unlike this method's
        // parameter order.
        return new ContentRepositoryImpl(remoteContentDao, viewedContentDao, context);
    }

    public ContentViewModel provideListener(IndicatorRepository indicatorRepository) {
        return new ContentViewModel(indicatorRepository);
    }
}
