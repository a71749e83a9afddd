package app.favorites.data

import android.content.Context
import androidx.room.Room
import com.garvirio.favoritemodule.data.FavoriteDatabase
import favorites.FavoriteManager

object FavoriteDatabaseProvider {

    /**
     * Built once on first getDatabase(); FavoriteManager.context must already be set by then.
     */
    private val databaseInstance: FavoriteDatabase by lazy {
        buildDatabase(FavoriteManager.context)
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
