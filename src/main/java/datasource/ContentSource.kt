/*
 * Declares the content queries in two styles. Single-returning calls, used for searches and
 * glossary pages, run when subscribed. Plain return values block the caller. getChapterLive alone
 * returns LiveData that keeps its observers updated. The nullable return types mark which lookups
 * may give null, while getCatalogId, getSectionIdByTitle, getGlossaryItem and the title getters
 * are declared non-null.
 */
package datasource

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
import io.reactivex.Single

/** The content database's queries, mapped to core entities (implemented by app.content3.ContentRepository). */
interface ContentSource {
    /**
     * The parameter order is n, us, lowerId.
     */
    fun getGlossaryItemsByRange(n: Int, us: Int, lowerId: Int): Single<MutableList<CompleteGlossaryItem>>
    fun getOverviewItems(): List<CompleteOverViewItem?>
    fun searchConstantsByTitle(title: String): Single<List<SearchItem>>
    fun getGlossaryItem(sectionRef: Int): GlossaryItem
    fun getSectionsPage(sectionRef: Int, us: Int): List<Section?>
    fun getConstant(constantTitle: Int): Constant?
    fun getTopics(): List<TopicCk>
    fun searchGlossaryByTitle(title: String): Single<List<SearchItem>>
    fun getChapter(id: Int): Chapter?
    fun getCatalogId(name: String): Int
    /**
     * The parameter order is n, then us.
     */
    fun getSectionsInRange(n: Int, us: Int): List<Section?>
    fun getSection(id: Int): Section?
    fun getCompleteGlossaryItemByRef(sectionRef: String): CompleteGlossaryItem?
    fun getConstants(): List<Constant?>
    fun getCategories(): List<Category?>
    /**
     * The order here is us, then n, the reverse of getSectionsInRange.
     */
    fun getGlossaryItemsPage(us: Int, n: Int): Single<List<CompleteGlossaryItem>?>
    fun getChapterByTitle(chapterTitle: String): Chapter?
    fun getCategoriesByTitle(title: String): List<Category?>
    fun getItems(catId: Int): List<Item?>
    fun getCompleteHomeCategory(id: Int): CompleteHomeCategory?
    fun getSectionsOf(sectionRef: Int): List<Section?>
    fun getSectionIdByTitle(title: String): Int
    fun getHomeSection(id: Int): HomeSection?
    fun getContentTitle(id: Int): String
    /**
     * Both the list and its elements may be null.
     */
    fun getConstantsByLetter(letter: String): List<Constant?>?
    fun getBookmarkTitle(id: Int): String
    fun getHistoryTitle(id: Int): String
    /**
     * Takes a title, an id and us, whereas searchSections takes only a title and a sectionRef.
     */
    fun searchSectionsByTitle(title: String, id: Int, us: Int): Single<List<SearchItem>>
    fun searchSections(title: String, sectionRef: Int): Single<List<SearchItem>>
    /**
     * Both the list and its elements may be null.
     */
    fun getAllConstants(): List<Constant?>?
    fun getChapterLive(id: Int): LiveData<CompleteChapter?>
    fun getHomeCategoryById(titleId: Int): HomeCategory?
    fun getCompleteHomeCategories(): List<CompleteHomeCategory?>
}
