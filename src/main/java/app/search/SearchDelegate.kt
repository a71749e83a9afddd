/*
 * Separates the search screens from the content layer. The screens run queries that return RxJava
 * Singles of SearchItem lists, and look up the chapter, glossary entry or summary behind a result.
 * Navigation, analytics and the done-state checks go back through the same object.
 */
package app.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.content6.GlossaryItem2
import book.model.Chapter2
import com.garvirio.core.entities.SearchItem
import io.reactivex.Single
import summary.ConstantSummary

/**
 * Port of the search screens (search.AppContextProvider.instance): the content searches, the
 * lookups behind a result, its navigation and the search analytics. app.content5.SearchRouter
 * implements it.
 */
interface SearchDelegate {
    fun selectTab(context: Context, type: Int)

    fun isCheckListDone(sectionId: Int): Boolean

    fun isGlossaryDone(sectionId: Int): Boolean

    fun resolveStringByName(context: Context, value: String): String

    fun hasDataChanged(): Boolean

    fun openTextMatch(activity: Activity, bundle: Bundle)

    fun showNoResults(context: Context, searchedWord: String)

    fun logSearch(context: Context, searchedWord: String)

    /**
     * Each search returns a Single, so whoever subscribes receives exactly one list or an error.
     */
    fun searchTextByType(title: String, type: Int): Single<List<SearchItem>>

    fun searchChapters(title: String, nestedListSectionTitle: String, typeId: Int): Single<List<SearchItem>>

    fun searchConstants(title: String): Single<List<SearchItem>>

    fun searchGlossary(title: String): Single<List<SearchItem>>

    /**
     * The lookups are nullable, so the caller must handle a result whose id resolves to nothing.
     */
    fun getChapter(id: Int): Chapter2?

    fun findGlossaryEntry(id: Int): GlossaryItem2?

    fun getConstantSummary(id: Int): ConstantSummary?

    fun openSearchResult(activity: Activity, bundle: Bundle)

    fun openReader(activity: Activity, bundle: Bundle)

    fun openConstantSummary(activity: Activity, bundle: Bundle)
}
