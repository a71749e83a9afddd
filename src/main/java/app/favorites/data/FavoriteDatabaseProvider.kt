/*
 * Supplies one shared Room database, built lazily on the first getDatabase() call, while
 * buildDatabase creates a new, uncached instance on every call.
 */
package app.favorites.data

import android.content.Context
import androidx.room.Room
import com.garvirio.favoritemodule.data.FavoriteDatabase
import navigation.FavoriteManager

object FavoriteDatabaseProvider {

    /**
     * Built once on first getDatabase(); FavoriteManager.appContext must already be set by then.
     */
    private val databaseInstance: FavoriteDatabase by lazy {
        buildDatabase(FavoriteManager.appContext)
    }

    fun getDatabase(): FavoriteDatabase {
        return databaseInstance
    }

    fun buildDatabase(context: Context): FavoriteDatabase {
        return Room.databaseBuilder(context, FavoriteDatabase::class.java, "favorite_db")
            .allowMainThreadQueries()
            .build()
    }
}
