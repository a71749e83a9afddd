/*
 * Most calls carry their arguments in a Bundle; onFavoriteAdded takes a title and a section number
 * directly, and hideTooltip takes none.
 */
package navigation

import android.os.Bundle

/**
 * Port through which the favourites screens navigate (FavoriteManager.navigationPort); the main
 * screen implements it.
 */
interface FavoriteRepository {
    fun navigateToFavoriteDialog(bundle: Bundle)

    fun onFavoriteAdded(title: String, sectionForFavorite: Int)

    fun navigateToGlossary(bundle: Bundle)

    fun navigateToLabValues(bundle: Bundle)

    fun navigateToChecklist(bundle: Bundle)

    fun navigateToGlossaryFromFavorites(bundle: Bundle)

    fun hideTooltip()
}
