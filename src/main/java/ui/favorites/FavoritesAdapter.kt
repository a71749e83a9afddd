/*
 * Adapts an ArrayList of FavoriteItem to a RecyclerView, creating a FavoriteViewHolder for each
 * row and binding each position's item with one shared FavoriteListener.
 */
package ui.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content6.FavoriteItem
import java.util.ArrayList

internal class FavoritesAdapter(
    private val favoritesList: ArrayList<FavoriteItem>,
    private val onFavoriteItemClickListener: FavoriteListener,
) : RecyclerView.Adapter<FavoriteViewHolder>() {

    override fun getItemCount(): Int {
        // The count is read from the caller's list each time, so changes to that list show only
        // after the usual notify calls.
        return favoritesList.size
    }

    /**
     * The second parameter is the view type despite its name, and every row uses the same holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int,
    ): FavoriteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FavoriteViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(
        holder: FavoriteViewHolder,
        position: Int,
    ) {
        holder.bind(favoritesList[position], onFavoriteItemClickListener)
    }
}
