package di;

import android.content.Context;

import com.garvirio.engnewcontentindicator.db.AppDatabase;

import zi.b_2;

public final class AppDatabaseProvider implements jj.a_2 {
    public static AppDatabase provideAppDatabase(AppModule appModule, Context context) {
        // Passes the module's database through b_2.d before handing it out.
        return b_2.d(appModule.provideAppDatabase(context));
    }
}
