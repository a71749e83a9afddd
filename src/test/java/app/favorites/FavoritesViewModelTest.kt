/*
 * Drives FavoritesViewModel over the favourites database with Room and LiveData running inline. It
 * checks that added favourites are listed by title and that removal by item id updates the same
 * LiveData.
 */
package app.favorites

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import org.robolectric.RuntimeEnvironment
import app.content6.FavoriteItem
import app.favorites.data.FavoriteDatabaseProvider
import navigation.FavoriteManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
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
    fun favoriteIsAddedListedByTitleAndRemoved() {
        // FavoriteManager must receive the application before FavoriteDatabaseProvider.getDatabase
        // is called.
        FavoriteManager.register { it.binder().register(RuntimeEnvironment.getApplication()) }
        val viewModel = FavoritesViewModel(FavoriteDatabaseProvider.getDatabase().getFavoriteDao())
        // An active observer keeps the LiveData updating, so value reflects each change at once.
        val favorites = viewModel.favorites.apply { observeForever {} }

        viewModel.addFavorite(FavoriteItem(1, 20, 0, 1, 0, "burns", Date()))
        viewModel.addFavorite(FavoriteItem(1, 21, 0, 1, 0, "Asthma", Date()))
        // burns was inserted first, yet Asthma leads, so the list is ordered by title.
        assertEquals(listOf("Asthma", "burns"), favorites.value!!.map { it.title })

        // 20 is the second constructor argument of the burns item.
        viewModel.removeFavorite(20)
        assertEquals(listOf("Asthma"), favorites.value!!.map { it.title })
    }
}
