/*
 * Implements the search screen's delegate. Queries run through ContentRepositoryImpl and come back
 * as RxJava Singles whose entity lists are mapped item by item to SearchItem, while detail lookups
 * pass single entities through the mappers. Result taps navigate from the search_frag host with
 * the given bundle as arguments. Term searches and misses are logged as Firebase Analytics events
 * under the same search category with different actions, and openReader also refreshes the home
 * screen's adapter after navigating.
 */
package app.content5

import app.res.ids.StringResources
import app.search.SearchDelegate
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsevier.education.NurseGuideApp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.nurseguide.ui.home.HomeFragment
import content.mapper.toConstantSummary
import core.mapper.GlossaryMapper
import analytics.AnalyticsDispatcher
import io.reactivex.Single
import androidx.navigation.Navigation
import book.model.Chapter2 as ChapterInfo
import summary.ConstantSummary
import app.content6.GlossaryItem2 as GlossaryEntry
import com.garvirio.core.entities.SearchItem as SearchResult
import app.home.isCategoryActivated
import app.home.isSectionActivated
import app.data.local.ContentRepositoryImpl
import app.data.local.UserSessionProvider
import tabs.TabSelection

/**
 * Search delegate backed by the content queries and in-app navigation.
 */
class SearchRouter : SearchDelegate {
    /**
     * The context is unused; only the type reaches TabSelection.
     */
    override fun selectTab(context: Context, type: Int) {
        TabSelection.select(type)
    }

    /**
     * Checklist completion is the home section's activation flag for this id.
     */
    override fun isCheckListDone(sectionId: Int): Boolean {
        return isSectionActivated(sectionId)
    }

    /**
     * Looks the id up as a category, not as a section.
     */
    override fun isGlossaryDone(sectionId: Int): Boolean {
        return isCategoryActivated(sectionId)
    }

    override fun resolveStringByName(context: Context, value: String): String {
        return StringResources.getStringResource(context, value)
    }

    override fun hasDataChanged(): Boolean {
        // No stored user, or one without an email, counts as having no profile.
        return UserSessionProvider.getUserSession().getUserInformation()?.email != null
    }

    override fun openTextMatch(activity: Activity, bundle: Bundle) {
        // Intentionally empty.
    }

    /**
     * Same category as logSearch but with the not-found action, and the searched word as label.
     */
    override fun showNoResults(context: Context, searchedWord: String) {
        AnalyticsDispatcher.getInstance().logEvent(
            FirebaseAnalytics.getInstance(context),
            context.resources.getString(R.string.txt_events_category_search),
            context.resources.getString(R.string.txt_events_action_searched_term_not_found),
            searchedWord
        )
    }

    /**
     * Uses the limited query for one type; the mapping runs when the Single emits and keeps the
     * item order.
     */
    override fun searchTextByType(title: String, type: Int): Single<List<SearchResult>> {
        return ContentRepositoryImpl.searchItemsLimited(title, type)!!.map { items ->
            items.map(GlossaryMapper::toSearchItem)
        }
    }

    override fun logSearch(context: Context, searchedWord: String) {
        AnalyticsDispatcher.getInstance().logEvent(
            FirebaseAnalytics.getInstance(context),
            context.resources.getString(R.string.txt_events_category_search),
            context.resources.getString(R.string.txt_events_action_searched_term),
            searchedWord
        )
    }

    override fun getChapter(id: Int): ChapterInfo? {
        return GlossaryMapper.toChapter(ContentRepositoryImpl.getChapter(id))
    }

    override fun findGlossaryEntry(id: Int): GlossaryEntry? {
        return GlossaryMapper.toGlossaryItem(ContentRepositoryImpl.getGlossaryItem(id))
    }

    override fun getConstantSummary(id: Int): ConstantSummary? =
        toConstantSummary(ContentRepositoryImpl.getConstant(id))

    /**
     * findNavController throws if the search_frag view has no NavController, so this needs the
     * search host to be in the activity.
     */
    override fun openSearchResult(activity: Activity, bundle: Bundle) {
        val navController = Navigation.findNavController(activity, R.id.search_frag)
        navController.navigate(R.id.action_searchHomeFragment_to_nestedlistFragment, bundle)
    }

    /**
     * An unknown section title resolves to parent id 0 rather than failing.
     */
    override fun searchChapters(
        title: String,
        nestedListSectionTitle: String,
        typeId: Int
    ): Single<List<SearchResult>> {

        // The nested-list section is named by its title; its children are searched.
        // The DAO takes the sub type before the parent.
        return ContentRepositoryImpl.searchItemsPaged(
            title,
            typeId,
            ContentRepositoryImpl.getIdByName(nestedListSectionTitle) ?: 0
        )!!
            .map { items -> items.map(GlossaryMapper::toSearchItem) }
    }

    /**
     * The reader opens in the search host first; afterwards the home screen is refreshed only if
     * main_frag exists and its primary navigation child is a HomeFragment.
     */
    override fun openReader(activity: Activity, bundle: Bundle) {
        val navController = Navigation.findNavController(activity, R.id.search_frag)
        navController.navigate(R.id.action_searchHomeFragment_to_glossaryFragment, bundle)

        // The cast requires an AppCompatActivity; without main_frag the method returns after
        // navigating.
        val mainFragment =
            (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.main_frag) ?: return
        val homeFragment = mainFragment.childFragmentManager.primaryNavigationFragment
        if (homeFragment is HomeFragment) {
            homeFragment.refreshAdapter()
        }
    }

    override fun openConstantSummary(activity: Activity, bundle: Bundle) {
        val navController = Navigation.findNavController(activity, R.id.search_frag)
        navController.navigate(R.id.action_searchHomeFragment_to_labvalueFragment2, bundle)
    }

    /**
     * Quick query for constants; searchGlossary uses the full query with the same mapping.
     */
    override fun searchConstants(title: String): Single<List<SearchResult>> {
        return ContentRepositoryImpl.searchItemsQuick(title)!!
            .map { items ->
                items.map(GlossaryMapper::toSearchItem)
            }
    }

    override fun searchGlossary(title: String): Single<List<SearchResult>> {
        return ContentRepositoryImpl.searchItemsFull(title)!!.map { items ->
            items.map(GlossaryMapper::toSearchItem)
        }
    }
}
