/*
 * Implements ContentSource by reading every answer from the shared database held by
 * DatabaseAccessor and turning stored rows into core entities, mostly through EntityMapper.
 * Constructing the repository first stores the given Context in the shared context holder. Plain
 * lookups run synchronously and return lists, nullable objects or raw values straight from the
 * DAOs. The search methods and the two glossary range methods return RxJava Singles instead. Each
 * search method flatMaps the DAO's result list through a private helper that maps every row to a
 * SearchItem and gathers the results back into one list. getChapterLive alone returns LiveData,
 * converting each chapter as it is emitted.
 */
package app.content3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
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
import io.reactivex.Observable
import io.reactivex.Single
import relation.ChapterDetail
import relation.CompleteGlossaryItemRelation
import relation.ConstantWithDetails
import datasource.ContentSource

class ContentRepository(context: Context) : ContentSource {
    /**
     * Runs at construction, so the Context is in the holder before any method of this instance is
     * called; a second repository replaces the stored Context, and setValue must be called on the
     * main thread.
     */
    init {
        getContextLiveData().value = context
    }

    /**
     * Converts one emitted list of section rows in order: fromIterable emits each row, map turns
     * it into a SearchItem through minimumSectionFromEntity and then groupItemFromSectionSubType,
     * and toList gathers the results into a Single; an empty input yields a Single of an empty
     * list.
     */
    private fun toSearchSingleFromH0Sections(list: List<MinimumSection2>): Single<List<SearchItem>> =
        Observable.fromIterable(list)
            .map { item -> toSearchItemFromH0Sections(item) }
            .toList()

    private fun toSearchItemFromH0Sections(item: MinimumSection2): SearchItem =
        EntityMapper.groupItemFromSectionSubType(
            EntityMapper.minimumSectionFromEntity(item)
        )

    /**
     * Follows the same list-to-Single pattern for glossary rows, converting each through
     * minimumGlossaryFromEntity and then groupItemFromMinimumGlossary.
     */
    private fun toSearchSingleFromG0(list: List<MinimumGlossary2>): Single<List<SearchItem>> =
        Observable.fromIterable(list)
            .map { item -> toSearchItemFromG0(item) }
            .toList()

    private fun toSearchItemFromG0(item: MinimumGlossary2): SearchItem =
        EntityMapper.groupItemFromMinimumGlossary(
            EntityMapper.minimumGlossaryFromEntity(item)
        )

    /**
     * Constant rows with details need no intermediate step and go straight to
     * groupItemFromConstant.
     */
    private fun toSearchSingleFromD(list: List<ConstantWithDetails>): Single<List<SearchItem>> =
        Observable.fromIterable(list)
            .map { item -> toSearchItemFromD(item) }
            .toList()

    private fun toSearchItemFromD(item: ConstantWithDetails): SearchItem =
        EntityMapper.groupItemFromConstant(item)

    /**
     * Differs from the section helper above only in its final mapper, groupItemFromMinimumSection,
     * so title searches and section searches build different SearchItems from the same row type.
     */
    private fun toSearchSingleFromH0Titles(list: List<MinimumSection2>): Single<List<SearchItem>> =
        Observable.fromIterable(list)
            .map { item -> toSearchItemFromH0Titles(item) }
            .toList()

    private fun toSearchItemFromH0Titles(item: MinimumSection2): SearchItem =
        EntityMapper.groupItemFromMinimumSection(
            EntityMapper.minimumSectionFromEntity(item)
        )

    private fun toCompleteChapter(t: ChapterDetail): CompleteChapter =
        EntityMapper.completeChapterFromComplete(t)

    /**
     * Copies the mapped list into a MutableList to match the declared result type of the range
     * query.
     */
    private fun toCompleteGlossaryItems(list: List<CompleteGlossaryItemRelation>): MutableList<CompleteGlossaryItem> =
        list.map { EntityMapper.completeGlossaryItemFromComplete(it) }.orEmpty().toMutableList()

    private fun toCompleteGlossaryItemsList(lo: List<CompleteGlossaryItemRelation>): List<CompleteGlossaryItem> =
        lo.map { EntityMapper.completeGlossaryItemFromComplete(it) }.orEmpty()

    /**
     * The three Int arguments reach listInRange unchanged, and each list it emits is mapped in
     * full to glossary items.
     */
    override fun getGlossaryItemsByRange(
        n: Int,
        us: Int,
        lowerId: Int
    ): Single<MutableList<CompleteGlossaryItem>> =
        DatabaseAccessor.database.userDao
            .listInRange(n, us, lowerId)
            .map { toCompleteGlossaryItems(it) }

    override fun getOverviewItems(): List<CompleteOverViewItem?> =
        DatabaseAccessor.database.downloadDao
            .getOverviewItems()
            .map { EntityMapper.completeOverviewItemFromComplete(it) }

    /**
     * flatMap waits for the DAO Single and then switches to the converted Single, so an error from
     * either stage reaches the subscriber.
     */
    override fun searchConstantsByTitle(title: String): Single<List<SearchItem>> =
        DatabaseAccessor.database.catalogDao
            .observeByTopic(title)
            .flatMap { toSearchSingleFromD(it) }

    /**
     * The result of getDetail is converted with toGlossaryItem and returned directly, with no null
     * handling here.
     */
    override fun getGlossaryItem(sectionRef: Int): GlossaryItem =
        DatabaseAccessor.database.userDao
            .getDetail(sectionRef)
            .toGlossaryItem()

    override fun getSectionsPage(sectionRef: Int, us: Int): List<Section?> =
        DatabaseAccessor.database.noteDao
            .getSectionsByParentAndSubType(sectionRef, us)
            .map { EntityMapper.sectionFromComplete(it) }

    override fun getConstant(constantTitle: Int): Constant? =
        EntityMapper.constantFromComplete(
            DatabaseAccessor.database.catalogDao.getById(constantTitle)
        )

    /**
     * Both the DAO list and every element in it must be non-null; if either is null, the !!
     * operator throws NullPointerException.
     */
    override fun getTopics(): List<TopicCk> =
        DatabaseAccessor.database.progressDao
            .getAllSummaries()
            ?.map { EntityMapper.topicCkFromComplete(it!!) }!!

    override fun searchGlossaryByTitle(title: String): Single<List<SearchItem>> =
        DatabaseAccessor.database.userDao
            .searchDetails(title)
            .flatMap { toSearchSingleFromG0(it) }

    /**
     * Returns null when findById returns null, because of the safe call; getChapterByTitle,
     * getHomeSection and getHomeCategoryById handle a null DAO result the same way.
     */
    override fun getChapter(id: Int): Chapter? =
        DatabaseAccessor.database.viewedContentDao
            .findById(id)
            ?.toChapter()

    override fun getCatalogId(name: String): Int =
        DatabaseAccessor.database.catalogDao
            .getIdByName(name)

    override fun getSectionsInRange(n: Int, us: Int): List<Section?> =
        DatabaseAccessor.database.noteDao
            .getSectionsByChapterAndSubType(n, us)
            .map { EntityMapper.sectionFromComplete(it) }

    override fun getSection(id: Int): Section? =
        EntityMapper.sectionFromComplete(
            DatabaseAccessor.database.noteDao.getSection(id)
        )

    override fun getCompleteGlossaryItemByRef(sectionRef: String): CompleteGlossaryItem? =
        EntityMapper.completeGlossaryItemFromComplete(
            DatabaseAccessor.database.userDao.findByName(sectionRef)
        )

    override fun getConstants(): List<Constant?> =
        DatabaseAccessor.database.catalogDao
            .getAllItems()
            .map { EntityMapper.constantFromComplete(it) }

    override fun getCategories(): List<Category?> =
        DatabaseAccessor.database.contentDao
            .getAll()
            .map { it.let { EntityMapper.categoryFromComplete(it) } }

    override fun getGlossaryItemsPage(
        us: Int,
        n: Int
    ): Single<List<CompleteGlossaryItem>?> =
        DatabaseAccessor.database.userDao
            .listBetween(us, n)
            .map { toCompleteGlossaryItemsList(it) }

    override fun getChapterByTitle(chapterTitle: String): Chapter? =
        DatabaseAccessor.database.viewedContentDao
            .findByName(chapterTitle)
            ?.toChapter()

    override fun getCategoriesByTitle(title: String): List<Category?> =
        DatabaseAccessor.database.contentDao
            .findByTitle(title)
            .map { EntityMapper.categoryFromComplete(it) }

    override fun getItems(catId: Int): List<Item?> =
        DatabaseAccessor.database.favoriteDao
            .findItemsByCategory(catId)
            .map { EntityMapper.itemFromComplete(it) }

    override fun getCompleteHomeCategory(id: Int): CompleteHomeCategory? =
        EntityMapper.completeHomeCategoryFromComplete(
            DatabaseAccessor.database.preferencesDao.getConversionById(id)
        )

    override fun getSectionsOf(sectionRef: Int): List<Section?> =
        DatabaseAccessor.database.noteDao
            .getSectionsByParent(sectionRef)
            .map { EntityMapper.sectionFromComplete(it) }

    override fun getSectionIdByTitle(title: String): Int =
        DatabaseAccessor.database.noteDao
            .getSectionIdByTitle(title)

    override fun getHomeSection(id: Int): HomeSection? =
        DatabaseAccessor.database.bookmarkDao
            .findSectionBySubType(id)
            ?.toHomeSection()

    override fun getContentTitle(id: Int): String =
        DatabaseAccessor.database.searchDao
            .getSectionRef(id)

    /**
     * Returns null rather than an empty list when getByTopic returns null; getAllConstants below
     * behaves the same way.
     */
    override fun getConstantsByLetter(letter: String): List<Constant?>? =
        DatabaseAccessor.database.catalogDao
            .getByTopic(letter)
            ?.map { EntityMapper.constantFromComplete(it) }

    override fun getBookmarkTitle(id: Int): String =
        DatabaseAccessor.database.bookmarkDao
            .findTitleBySubType(id)

    override fun getHistoryTitle(id: Int): String =
        DatabaseAccessor.database.historyDao
            .findParaIdByGlossaryText(id)

    /**
     * Title, id and us go to the DAO query unchanged; each matching row becomes a SearchItem
     * through the title mapper, not the section-subtype mapper used by searchSections.
     */
    override fun searchSectionsByTitle(
        title: String,
        id: Int,
        us: Int
    ): Single<List<SearchItem>> =
        DatabaseAccessor.database.noteDao
            .searchSectionSummaries(title, id, us)
            .flatMap { toSearchSingleFromH0Titles(it) }

    override fun searchSections(
        title: String,
        sectionRef: Int
    ): Single<List<SearchItem>> =
        DatabaseAccessor.database.noteDao
            .getSectionSummaries(title, sectionRef)
            .flatMap { toSearchSingleFromH0Sections(it) }

    override fun getAllConstants(): List<Constant?>? =
        DatabaseAccessor.database.catalogDao
            .getAllSummaries()
            ?.map { EntityMapper.constantFromComplete(it) }

    /**
     * LiveData.map applies the conversion on the main thread each time the DAO LiveData emits, and
     * only while the returned LiveData has an active observer.
     */
    override fun getChapterLive(id: Int): LiveData<CompleteChapter?> =
        DatabaseAccessor.database.viewedContentDao.observeById(id).map {
            toCompleteChapter(it)
        }

    override fun getHomeCategoryById(titleId: Int): HomeCategory? =
        DatabaseAccessor.database.preferencesDao
            .getUnitById(titleId)
            ?.toHomeCategory()

    /**
     * Maps every stored conversion row; the element type admits null entries produced by the
     * mapper.
     */
    override fun getCompleteHomeCategories(): List<CompleteHomeCategory?> =
        DatabaseAccessor.database.preferencesDao
            .getAllConversions()
            .map { EntityMapper.completeHomeCategoryFromComplete(it) }
}
