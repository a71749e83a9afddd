/*
 * Tests the new-content repository directly. A chapter with two articles is stored and some
 * articles are marked viewed. The non-viewed queries are then read for the whole app and for one
 * section. The user id and content version come from a UserIdSource registered in ModuleRegistry.
 */
package app.indicator.repository

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.content7.RemoteContentDao
import com.garvirio.engnewcontentindicator.db.AppDatabase
import di.AppModule
import indicator.ModuleRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserIdSource
import we.ArticleEntry

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    private val database: AppDatabase = module.provideAppDatabase(context)
    private val contentDao: RemoteContentDao = module.provideContentDao(database)
    private val repository = module.provideContentRepository(context, contentDao, module.provideIndicatorDao(database))

    init {
        // This runs in the constructor, so before every test. The source gives user-1 and version
        // 1, the same version as the stored entries.
        ModuleRegistry.register { it.binder().register(object : UserIdSource {
            override fun getUserId() = "user-1"
            override fun getNewContentVersion() = 1
        }) }
    }

    @After
    fun close() = database.close()

    /** One chapter of app ENEA_UK, version 1, with two articles. */
    private suspend fun storeChapter() {
        val chapterId = contentDao.insertItem(ArticleEntry(null, "Medicines", 1, null, true, "ENEA_UK", false)).toInt()
        contentDao.insertItem(ArticleEntry(null, "Doses", 1, chapterId, false, "ENEA_UK", false))
        contentDao.insertItem(ArticleEntry(null, "Routes", 1, chapterId, false, "ENEA_UK", false))
    }

    /**
     * Every view goes to the Medicines chapter of ENEA_UK with the same fixed arguments.
     */
    private suspend fun view(title: String) = repository.insertViewed("Medicines", title, 2, 1, 0, "ENEA_UK")

    @Test
    fun viewedArticleLeavesTheNonViewedLists() = runBlocking {
        storeChapter()
        view("Doses")

        // The whole-app list keeps the chapter while one child is unviewed. The section list holds
        // only the unviewed children.
        assertEquals(listOf("Medicines", "Routes"), repository.getNonViewed("ENEA_UK", 1, "ENEA_UK").map { it.key() })
        assertEquals(listOf("Routes"), repository.getNonViewedBySection("Medicines", "ENEA_UK", 1, "ENEA_UK").map { it.key() })
    }

    @Test
    fun chapterCountsAsViewedOnceAllItsArticlesAre() = runBlocking {
        storeChapter()
        view("Doses")
        view("Routes")

        // With both children viewed, the chapter itself leaves the list too.
        assertEquals(emptyList<String>(), repository.getNonViewed("ENEA_UK", 1, "ENEA_UK").map { it.key() })
    }
}
