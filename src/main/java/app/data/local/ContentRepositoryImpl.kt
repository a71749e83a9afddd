/*
 * Implements ContentDao by handing each method to one query on DataLocator.contentDao(), or, for
 * the check methods, on DataLocator.checkDao(). List results go through filterNotNull, so callers
 * get no null elements. Single rows, titles and ids come back exactly as the query returns them,
 * null included. Search and glossary paging return Rx Single values, and observeChapter returns
 * LiveData unchanged, so subscribing, threading and observing are up to the caller. Many methods
 * use a query with a different name, so check the query named in each body when behaviour needs to
 * change.
 */
package app.data.local

import androidx.lifecycle.LiveData
import com.garvirio.core.entities.Category
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.Constant
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.SearchItem
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.TopicCk
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem
import core.DataLocator
import io.reactivex.Single

/**
 * Stateless pass-through: every call is forwarded to the content repository that DataLocator
 * returns at call time, so nothing is cached here and each call sees the current database.
 */
object ContentRepositoryImpl : ContentDao {

    /**
     * For a non-null result, filterNotNull makes a copy of the list without null rows. The same
     * pattern repeats in the other list methods.
     */
    override fun findItems(sectionId: Int): List<Item>? = DataLocator.contentDao().getItems(sectionId).filterNotNull()
    override fun getItemTitle(uid: Int): String? = DataLocator.contentDao().getContentTitle(uid)
    override fun getSectionsByChapter(chapter_id: Int): List<Section>? = DataLocator.contentDao().getSectionsOf(chapter_id).filterNotNull()
    override fun getIdByName(name: String): Int? = DataLocator.contentDao().getSectionIdByTitle(name)
    /**
     * The search methods return the query's Single without subscribing to it. This one uses
     * searchConstantsByTitle, searchItemsFull uses searchGlossaryByTitle and searchItemsPaged uses
     * searchSectionsByTitle.
     */
    override fun searchItemsQuick(title: String): Single<List<SearchItem>>? = DataLocator.contentDao().searchConstantsByTitle(title)
    override fun searchItemsFull(title: String): Single<List<SearchItem>>? = DataLocator.contentDao().searchGlossaryByTitle(title)
    /**
     * from and to reach the query unchanged, so that query decides whether they are inclusive
     * bounds or a row window.
     */
    override fun searchItemsPaged(title: String, from: Int, to: Int): Single<List<SearchItem>>? =
        DataLocator.contentDao().searchSectionsByTitle(title, from, to)
    /**
     * filter goes straight to searchSections as its second argument, and its meaning is set in
     * that query.
     */
    override fun searchItemsLimited(title: String, filter: Int): Single<List<SearchItem>>? =
        DataLocator.contentDao().searchSections(title, filter)

    override fun getSectionsPage(page: Int, limit: Int): List<Section> = DataLocator.contentDao().getSectionsPage(page, limit).filterNotNull()
    override fun getCompleteHomeCategories(): List<CompleteHomeCategory> = DataLocator.contentDao().getCompleteHomeCategories().filterNotNull()
    override fun getCompleteHomeCategory(id: Int): CompleteHomeCategory? = DataLocator.contentDao().getCompleteHomeCategory(id)
    override fun getSection(uid: Int): Section? = DataLocator.contentDao().getSection(uid)

    override fun getChapter(uid: Int): Chapter? = DataLocator.contentDao().getChapter(uid)
    override fun getHomeCategory(uid: Int): HomeCategory? = DataLocator.contentDao().getHomeCategoryById(uid)
    override fun findSectionsInRange(from: Int, to: Int): List<Section> =
        DataLocator.contentDao().getSectionsInRange(from, to).filterNotNull()


    override fun getHomeSection(uid: Int): HomeSection? = DataLocator.contentDao().getHomeSection(uid)
    /**
     * Loads the whole chapter row only to read its title. A missing chapter gives null through the
     * safe call.
     */
    override fun getChapterTitle(chapter_id: Int): String? = DataLocator.contentDao().getChapter(chapter_id)?.title
    /**
     * The title comes from getBookmarkTitle, which is a different query from the getContentTitle
     * used by getItemTitle.
     */
    override fun getSectionTitle(uid: Int): String? = DataLocator.contentDao().getBookmarkTitle(uid)

    override fun getChapterByKey(title: String): Chapter? =  DataLocator.contentDao().getChapterByTitle(title)
    override fun getCategoriesByKey(title: String): List<Category>? = DataLocator.contentDao().getCategoriesByTitle(title).filterNotNull()

    /**
     * Here and in getConstantsByKey, the safe call lets a null list from the query through as
     * null. A non-null list still loses its null elements.
     */
    override fun getAllConstants(): List<Constant>? = DataLocator.contentDao().getAllConstants()?.filterNotNull()

    override fun getConstants(): List<Constant>? = DataLocator.contentDao().getConstants().filterNotNull()
    override fun getConstantsByKey(letter: String): List<Constant>? = DataLocator.contentDao().getConstantsByLetter(letter)?.filterNotNull()
    override fun getConstant(uid: Int): Constant? = DataLocator.contentDao().getConstant(uid)
    override fun getCategories(): List<Category>? = DataLocator.contentDao().getCategories().filterNotNull()
    override fun getGlossaryItemByTerm(sectionRef: String): CompleteGlossaryItem? = DataLocator.contentDao().getCompleteGlossaryItemByRef(sectionRef)
    override fun getGlossaryItem(uid: Int): GlossaryItem? = DataLocator.contentDao().getGlossaryItem(uid)
    /**
     * The return type is a non-null Int, so whatever getCatalogId gives for an unknown title is
     * passed on as it is.
     */
    override fun getConstantIdByName(title: String): Int = DataLocator.contentDao().getCatalogId(title)
    /**
     * The value type is CompleteChapter?, so observers must handle a null chapter.
     */
    override fun observeChapter(chapter_id: Int): LiveData<CompleteChapter?>? =
        DataLocator.contentDao().getChapterLive(chapter_id)

    /**
     * The filter, limit and offset values are forwarded as given, so any paging arithmetic belongs
     * to the caller and the query.
     */
    override fun loadFilteredGlossaryItemsPage(filterId: Int, limit: Int, offset: Int): Single<MutableList<CompleteGlossaryItem>>? =
        DataLocator.contentDao().getGlossaryItemsByRange(filterId, limit, offset)
    /**
     * Takes offset before limit, the reverse of loadFilteredGlossaryItemsPage, and forwards both
     * in that order to getGlossaryItemsPage.
     */
    override fun loadGlossaryItemsPage(offset: Int, limit: Int): Single<List<CompleteGlossaryItem>?>? =
        DataLocator.contentDao().getGlossaryItemsPage(offset, limit)

    override fun getOverviewItems(): List<CompleteOverViewItem>? = DataLocator.contentDao().getOverviewItems().filterNotNull()

    //checks
    override fun hasConstantKey(title: String): Boolean = DataLocator.checkDao().hasConstantKey(title)
    /**
     * Returned without filterNotNull, so the list is exactly what getTopics gives.
     */
    override fun getTopicChecks(): List<TopicCk>? = DataLocator.contentDao().getTopics()
    /**
     * The flags are written through checkDao, the app preferences that DataLocator holds, not the
     * content database.
     */
    override fun setFlagEnabled(title: String, isChecked: Boolean) = DataLocator.checkDao().setFlagEnabled(title, isChecked)

}
