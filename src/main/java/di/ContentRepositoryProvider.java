package di;

import android.content.Context;

import app.content7.RemoteContentDao;
import app.content7.ViewedContentDao;
import app.indicator.repository.IndicatorRepository;

import zi.b_2;

public final class ContentRepositoryProvider implements jj.a_2 {
    public static IndicatorRepository provideContentRepository(AppModule appModule, Context context, RemoteContentDao remoteContentDao, ViewedContentDao viewedContentDao) {
        // Builds the repository from the context and both daos, passing the result through b_2.d.
        return b_2.d(appModule.provideContentRepository(context, remoteContentDao, viewedContentDao));
    }
}
