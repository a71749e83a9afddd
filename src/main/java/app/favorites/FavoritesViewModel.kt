/*
 * Gives the favorites screen access to a FavoriteDao. Add and remove run on the caller's thread,
 * and each read of favorites calls getFavorites again instead of caching one LiveData.
 */
package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.content6.FavoriteItem
import app.favorite.data.FavoriteDao

class FavoritesViewModel(private val favoritesRepository: FavoriteDao) : ViewModel() {

    fun addFavorite(favoriteItem: FavoriteItem) {
        favoritesRepository.insert(favoriteItem)
    }

    val favorites: LiveData<List<FavoriteItem>>
        get() = favoritesRepository.getFavorites()

    fun removeFavorite(id: Int) {
        favoritesRepository.deleteById(id)
    }
}
