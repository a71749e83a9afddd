/*
 * Creates the ContentDatabase on the first read of database, using the context from
 * getContextLiveData; `lazy` is synchronized by default, so later reads return that same instance.
 */
package app.content3

import com.garvirio.database.ContentDatabase

object DatabaseAccessor {
    private val databaseLazy: Lazy<ContentDatabase> = lazy {
        buildDatabase(getContextLiveData().requireContext)
    }

    val database: ContentDatabase
        get() = databaseLazy.value
}
