package di;

import com.garvirio.engnewcontentindicator.db.AppDatabase;

import app.content7.ViewedContentDao;

import zi.b_2;

public final class IndicatorDaoProvider implements jj.a_2 {
    public static ViewedContentDao provideIndicatorDao(AppModule appModule, AppDatabase appDatabase) {
        // Passes the module's viewed content dao through b_2.d before handing it out.
        return b_2.d(appModule.provideIndicatorDao(appDatabase));
    }
}
