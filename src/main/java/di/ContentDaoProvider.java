package di;

import app.content7.RemoteContentDao;

import com.garvirio.engnewcontentindicator.db.AppDatabase;

import zi.b_2;

public final class ContentDaoProvider implements jj.a_2 {
    public static RemoteContentDao provideContentDao(AppModule appModule, AppDatabase appDatabase) {
        // Passes the module's remote content dao through b_2.d before handing it out.
        return b_2.d(appModule.provideContentDao(appDatabase));
    }
}
