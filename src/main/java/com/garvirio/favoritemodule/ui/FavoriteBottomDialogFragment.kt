/*
 * A bottom sheet that either adds or removes one favorite, built entirely from its arguments
 * bundle. onCreate rebuilds a FavoriteItem from the keys FavoritesFragment writes, plus a
 * to_remove flag. onViewCreated shows the title as HTML and wires the single action text to the
 * remove or the add path. Each path updates FavoritesViewModel, notifies
 * FavoriteManager.navigationPort and closes the sheet.
 */
package com.garvirio.favoritemodule.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.content6.FavoriteItem
import navigation.FavoriteManager
import res.FavoriteDrawableIds
import app.res.ids.FavoriteLayoutIds
import res.FavoriteStringIds
import res.FavoriteStyleIds
import app.res.ids.FavoriteViewIds
import app.favorites.FavoritesViewModel
import app.favorites.FavoritesViewModelFactory
import java.util.Date

class FavoriteBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var favoriteItem: FavoriteItem
    private var toRemove: Boolean = false

    private lateinit var favoritesViewModel: FavoritesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, favoriteItem stays uninitialized and the title lookup in
        // onViewCreated throws. Missing keys fall back to 0, an empty title and the current time.
        val arg = arguments
        if (arg != null) {
            val userId: Int = arg.getInt("favoriteUserId", 0)
            val itemId: Int = arg.getInt("favoriteItemId", 0)
            val type: Int = arg.getInt("type", 0)
            val contentType: Int = arg.getInt("Current content type", 0)
            val subType: Int = arg.getInt("subType", 0)
            val title: String = arg.getString("title", "")
            val date = Date()
            date.time = arg.getLong("favorite_marked_date", Date().time)

            favoriteItem =
                FavoriteItem(userId, itemId, type, contentType, subType, title, date)
            toRemove = arg.getBoolean("to_remove", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(FavoriteLayoutIds.favoriteBottomDialogLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoritesViewModel =
            ViewModelProviders.of(this,
                FavoritesViewModelFactory()
            ).get(FavoritesViewModel::class.java)

        val titleTextView = view.findViewById<TextView>(FavoriteViewIds.titleViewId)
        val actionTextView = view.findViewById<TextView>(FavoriteViewIds.actionViewId)
        val title = favoriteItem.title
        // Legacy HTML mode renders any markup in the title; a null title throws here.
        titleTextView.text = HtmlCompat.fromHtml(title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // In remove mode the label and the leading delete icon are replaced. In add mode the
        // layout's own text and icon stay, and only the click handler differs.
        val listener = if (toRemove) {
            actionTextView.text = getString(FavoriteStringIds.favoritesDialogRemoveButtonText)
            actionTextView.setCompoundDrawablesWithIntrinsicBounds(
                FavoriteDrawableIds.deleteIcon,0,0,0)
            View.OnClickListener { onRemoveClicked(it) }
        } else View.OnClickListener { onMarkClicked(it) }

        actionTextView.setOnClickListener(listener)
    }

    override fun getTheme() = FavoriteStyleIds.bottomSheetDialog

    /**
     * The dialog is built with the theme from getTheme, so the sheet takes the bottomSheetDialog
     * style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Removal goes by itemId alone, and the tooltip is hidden before the view model call.
     */
    private fun onRemoveClicked(view: View) {
        FavoriteManager.navigationPort.hideTooltip()
        favoritesViewModel.removeFavorite(favoriteItem.itemId)
        dismiss()
    }

    /**
     * The navigation port is told the title and sub type first; then the whole item is stored.
     */
    private fun onMarkClicked(view: View) {
        FavoriteManager.navigationPort.onFavoriteAdded(
            favoriteItem.title,
             favoriteItem.contentSubType
        )
        favoritesViewModel.addFavorite(favoriteItem)
        dismiss()
    }
}
