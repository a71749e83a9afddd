/*
 * Row view holder for the favorites list: it inflates the row layout and looks up its three views
 * once in init. bind fills the title and category text and wires the click handlers. A click
 * checks FavoriteManager.favoritePort and forwards either to onLockedContentRequested or to
 * onFavoriteAction on the supplied FavoriteListener. A long click asks that listener to remove the
 * item.
 */
package ui.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.content6.FavoriteItem
import app.res.ids.StringResources
import navigation.FavoriteManager

/**
 * The row is inflated with attachToRoot false because RecyclerView adds the row to the parent
 * itself.
 */
internal class FavoriteViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            app.res.ids.FavoriteLayoutIds.favoriteItemLayout,
            parent,
            false,
        ),
    ) {
    private var title: TextView
    private var category: TextView
    private var layout: View

    init {
        title = itemView.findViewById(app.res.ids.FavoriteViewIds.txtFavoriteItem)
        category = itemView.findViewById(app.res.ids.FavoriteViewIds.txtFavoriteCategory)
        layout = itemView.findViewById(app.res.ids.FavoriteViewIds.itemRow)
    }

    fun bind(
        favorite: FavoriteItem,
        onFavoriteItemClickListener: FavoriteListener,
    ) {
        // The title is parsed as HTML with flags 0, so markup in the stored title shows as styled
        // text.
        title.text = HtmlCompat.fromHtml(favorite.title, 0)
        // The category label uses the same itemContent plus type plus subtype key that openChapter
        // uses for its toolbar string.
        category.text =
            StringResources.getStringResource(
                FavoriteManager.appContext,
                "itemContent" + favorite.contentType + favorite.contentSubType,
            )

        // Availability is checked on each click rather than at bind time, so changes after binding
        // still apply. Either an unavailable subtype or an unavailable type routes to
        // onLockedContentRequested.
        layout.setOnClickListener {
            if (FavoriteManager.favoritePort.isSubTypeUnavailable(favorite.contentSubType) ||
                FavoriteManager.favoritePort.isTypeUnavailable(favorite.type)
            ) {
                onFavoriteItemClickListener.onLockedContentRequested()
            } else {
                onFavoriteItemClickListener.onFavoriteAction(favorite)
            }
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        layout.setOnLongClickListener {
            onFavoriteItemClickListener.onRemoveRequested(favorite)
            true
        }
    }
}
