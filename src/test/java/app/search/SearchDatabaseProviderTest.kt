/*
 * Stores two recent searches and reads them back through loadRecent's LiveData. Room and LiveData
 * work runs inline, so the value is ready right after observeForever.
 */
package app.search

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import org.robolectric.RuntimeEnvironment
import app.entity.RecentSearchItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.AppContextProvider
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SearchDatabaseProviderTest {
    @Before
    fun runRoomAndLiveDataInline() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun restoreExecutors() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun recentSearchesAreListedNewestFirst() {
        // getDatabase needs the application registered in AppContextProvider first.
        AppContextProvider.register { it.binder().register(RuntimeEnvironment.getApplication()) }
        val dao = SearchDatabaseProvider.getDatabase().searchDao()
        dao.insert(RecentSearchItem(1, 10, 0, 2, 0, "Asthma", Date(1_000)))
        // Burns has the later timestamp, 2,000 ms against 1,000 ms, so it must come first.
        dao.insert(RecentSearchItem(1, 11, 0, 2, 0, "Burns", Date(2_000)))

        val recent = dao.loadRecent(10).apply { observeForever {} }.value!!
        assertEquals(listOf("Burns", "Asthma"), recent.map { it.title })
        // itemId is the second constructor argument, 11 for Burns.
        assertEquals(11, recent[0].itemId)
    }
}
