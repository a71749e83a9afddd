/*
 * Builds the Room database "search_db" once, on the first getDatabase call, using
 * AppContextProvider's context. Its 1-to-2 migration lets existing installs upgrade in place.
 */
package app.search

import android.content.Context
import androidx.room.Room
import com.garvirio.searchmodule.data.SearchDatabase
import search.AppContextProvider
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SearchDatabaseProvider {

    // Database is built on first access
    private val lazyDatabase = lazy { buildDatabase(AppContextProvider.getContext()) }

    fun getDatabase(): SearchDatabase = lazyDatabase.value

    // Version 1 -> 2: adds the 'type' column to searched_item
    private var migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // DEFAULT 0 gives each existing row type 0, which SQLite needs when it adds a NOT NULL
            // column.
            database.execSQL(
                "ALTER TABLE 'searched_item' ADD COLUMN 'type' INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    fun buildDatabase(context: Context): SearchDatabase {
        // allowMainThreadQueries turns off Room's main-thread check. Calling buildDatabase
        // directly creates a separate instance.
        return Room.databaseBuilder(
            context,
            SearchDatabase::class.java,
            "search_db"
        )
            .allowMainThreadQueries()
            .addMigrations(migration)
            .build()
    }
}
