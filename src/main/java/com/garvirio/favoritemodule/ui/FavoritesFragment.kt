/*
 * Lists the user's favorites and routes actions on them. The view model's favorites LiveData is
 * observed for the view's lifetime and feeds updateFavorites. That method sorts each new list by
 * title into the favorites list the adapter holds. The adapter calls back into
 * favoriteActionListener to open an entry by type, request the removal sheet, or show the
 * locked-content dialog. That dialog's buttons come back through onActivityResult with request
 * code 1.
 */
package com.garvirio.favoritemodule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.favorites.FavoriteListener
import ui.favorites.FavoritesAdapter
import ui.favorites.openChapter
import ui.favorites.openDetails
import ui.favorites.openItem
import ui.favorites.openLab
import app.content6.FavoriteItem
import navigation.FavoriteManager
import app.res.ids.FavoriteLayoutIds
import app.res.ids.FavoriteViewIds
import app.favorites.FavoritesViewModel
import app.favorites.FavoritesViewModelFactory
import java.text.Normalizer
import java.util.Collections

class FavoritesFragment : Fragment() {

    /**
     * Created in onViewCreated; a listener callback or result that arrives before then throws on
     * this lateinit.
     */
    lateinit var lockedContentDialogFragment: LockedContentDialogFragment
    private lateinit var favoritesViewModel: FavoritesViewModel

    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced. It must stay declared before favoritesAdapter.
     */
    private val favorites = ArrayList<FavoriteItem>()
    private val favoriteActionListener = object: FavoriteListener {
        override fun onRemoveRequested(favorite: FavoriteItem) {
            // These keys, together with to_remove = true, match what FavoriteBottomDialogFragment
            // reads, so it opens in remove mode.
            val bundle = Bundle()
            bundle.putInt("favoriteUserId", favorite.userId)
            bundle.putInt("favoriteItemId", favorite.itemId)
            bundle.putInt("type", favorite.type)
            bundle.putInt("Current content type", favorite.contentType)
            bundle.putInt("subType", favorite.contentSubType)
            bundle.putString("title", favorite.title)
            bundle.putLong("favorite_marked_date", favorite.date.time)
            bundle.putBoolean("to_remove", true)
            FavoriteManager.navigationPort.navigateToFavoriteDialog(bundle)
        }

        override fun onLockedContentRequested() {
            // The dialog is shown only when it is not already added, so a second request while it
            // is up is ignored instead of adding it twice.
            if (!lockedContentDialogFragment.isVisible && !lockedContentDialogFragment.isAdded)
                lockedContentDialogFragment.show(
                    getFragmentManager()!!,
                        "dialog"
                )
        }

        override fun onFavoriteAction(favorite: FavoriteItem) {

            Log.e("procede to lab",
                favorite.type.toString()
            )
            // Types 1, 11, 12 and 18 open a chapter, an item, details or a lab; any other type
            // does nothing.
            when (favorite.type) {

                1  -> {
                    openChapter(favorite)
                }

                11 -> {
                    openItem(favorite)

                }

                12 -> {
                    openDetails(favorite)
                }

                18 -> {
                    openLab(favorite)
                }
            }
        }
    }
    private val favoritesAdapter = FavoritesAdapter(favorites, favoriteActionListener)

    private fun updateFavorites(
        favoritesScrollView: NestedScrollView,
        fragment: FavoritesFragment,
        sortedList: List<FavoriteItem>
    ) {
        favoritesScrollView.visibility = if (sortedList.isEmpty()) View.GONE else View.VISIBLE
        fragment.favorites.clear()
        // The received list is sorted in place before it is copied.
        Collections.sort(sortedList) { item1, item2 -> compareByTitle(item1, item2) }
        fragment.favorites.addAll(sortedList)
        fragment.favoritesAdapter.notifyDataSetChanged()
    }

    /**
     * NFD splits an accented letter into its base letter plus a combining mark. So "Élan" becomes
     * "E", a mark, then "lan", and sorts before "Fable" because 'E' < 'F'; unnormalized, 'É' would
     * sort after it. The comparison also ignores case.
     */
    private fun compareByTitle(section1: FavoriteItem, section2: FavoriteItem): Int {
        val normalizedTitle1: String =
            Normalizer.normalize(section1.title, Normalizer.Form.NFD)
        val normalizedTitle2: String =
            Normalizer.normalize(section2.title, Normalizer.Form.NFD)

        return normalizedTitle1.compareTo(normalizedTitle2, ignoreCase = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The locked-content buttons do not close the dialog, so it is dismissed here for either
        // one.
        lockedContentDialogFragment.dismiss()

        if (activity != null) {
            // Any result other than cancelled, such as the confirm button's RESULT_OK, sends the
            // authenticate broadcast.
            if (resultCode != Activity.RESULT_CANCELED) {
                requireActivity().sendBroadcast(Intent("com.garvirio.core.ACTION_AUTHENTICATE"));
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(FavoriteLayoutIds.favoritesLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoritesViewModel =
            ViewModelProviders.of(this,
                FavoritesViewModelFactory()
            ).get(FavoritesViewModel::class.java)

        lockedContentDialogFragment = LockedContentDialogFragment()
        // Request code 1 comes back in onActivityResult when a dialog button is pressed.
        lockedContentDialogFragment.setTargetFragment(this, 1);

        val favoritesRecyclerView = view.findViewById<RecyclerView>(FavoriteViewIds.favoritesRecyclerViewId)
        val favoritesScrollView = view.findViewById<NestedScrollView>(
                FavoriteViewIds.favoritesScrollViewId
        )

        favoritesRecyclerView.layoutManager =
            LinearLayoutManager(
                    activity,
                RecyclerView.VERTICAL,
                false
            )
        favoritesRecyclerView.adapter = favoritesAdapter

        // viewLifecycleOwner stops updates once the view is destroyed, so the views captured here
        // are not touched afterwards.
        favoritesViewModel.favorites.observe(viewLifecycleOwner, Observer {
            updateFavorites(favoritesScrollView, this, it)
        })
    }
}
