/*
 * Returns a FavoritesViewModel for any requested class, taking the DAO from the shared favourite
 * database each time a model is created.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.favorites.data.FavoriteDatabaseProvider

/**
 * Builds the favourites view model over the favourite database's DAO.
 */
class FavoritesViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FavoritesViewModel(FavoriteDatabaseProvider.getDatabase().getFavoriteDao()) as T
}
