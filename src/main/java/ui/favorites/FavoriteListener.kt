/*
 * Callback interface the favourites list uses to hand row events back to its screen.
 */
package ui.favorites

import app.content6.FavoriteItem

/**
 * What a favourites row reports to its screen: a tap on an available row, a tap on an unavailable
 * one, and a long press.
 */
interface FavoriteListener {
    fun onFavoriteAction(favorite: FavoriteItem)

    fun onLockedContentRequested()

    fun onRemoveRequested(favorite: FavoriteItem)
}
