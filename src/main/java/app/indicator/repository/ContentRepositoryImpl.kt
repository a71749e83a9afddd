/*
 * Loads a bundled JSON content tree into the content store and uses that store to answer which
 * entries the current user has not viewed yet, and to record views when an item is clicked.
 * updateDatabase reads the asset, maps every application version into ArticleEntry rows and
 * inserts those matching a language. The query methods combine content lookups with the entries
 * stored under the user id from ModuleRegistry.userIdSource. insertViewed resolves the clicked
 * entry, writes a ViewedContentEntity, and marks a parent as viewed once all of its children are
 * viewed.
 */
package app.indicator.repository

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import indicator.ModuleRegistry
import update2.AppVersionInfo
import ue.ContentMapper
import app.content7.RemoteContentDao
import app.content7.ViewedContentDao
import we.ArticleEntry
import we.ViewedContentEntity

/**
 * Holds no state of its own besides the two DAOs and the Context used to open assets. Each method
 * fetches the user id again through ModuleRegistry.userIdSource.
 */
class ContentRepositoryImpl(
    private val contentDao: RemoteContentDao,
    private val viewedDao: ViewedContentDao,
    private val mContext: Context
) : IndicatorRepository {

    override suspend fun getDatabaseVersion(): Int {
        // This fetches the id list once. An empty list or a null first id returns 0.
        return contentDao.getChapterIds().firstOrNull() ?: 0
    }

    override suspend fun updateDatabase(languageId: Int) {
        // Reads the whole asset into one string. use closes the reader even if reading throws.
        val json = mContext.assets.open("Content.json").bufferedReader().use { it.readText() }

        // getJSONObject and getJSONArray throw a JSONException when "user_content_state" or
        // "Applications" is absent, so a malformed asset aborts the update before anything is
        // inserted.
        val root = JSONObject(json)
        val jsonArray = root
            .getJSONObject("user_content_state")
            .getJSONArray("Applications")

        // Parse the JSON array string back into the list
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic List<AppVersionInfo> type at runtime,
        // so Gson builds AppVersionInfo elements.
        val listType = object : TypeToken<List<AppVersionInfo>>() {}.type
        val applicationViewModels: List<AppVersionInfo> = gson.fromJson(jsonArray.toString(), listType)

        val list1 = mutableListOf<ArticleEntry>()
        // With no applications nothing is inserted and the existing rows stay as they are.
        if (applicationViewModels.isEmpty()) return

        // Entries are appended in asset order: application first, then version, then the mapper's
        // output order. That order matters because the parent linking below depends on it.
        applicationViewModels.forEach { applicationViewModel ->
            applicationViewModel.new_indicator_versions.forEach { newIndicatorVersion ->
                list1.addAll(
                    ContentMapper().map(
                        newIndicatorVersion.new_content,
                        applicationViewModel.appName,
                        newIndicatorVersion.versionContent
                    )
                )
            }
        }
        // Worked example: matching entries A(no parent), B, C, D(no parent), E. A is inserted and
        // its returned row id r1 becomes the parent of B and C. D then gives r2, which becomes the
        // parent of E. If the first matching entry already has a parent, it gets parent 0.
        var newRowId = 0L

        // Items without a parent are inserted first; following items get the last inserted row id as parent
        list1.filter { it.languageId == languageId }
            .forEach { item ->
                if (item.parentId == null) {
                    newRowId = contentDao.insertItem(item)
                } else {
                    // Any parentId the mapper set is overwritten. Only "has a parent or not" from
                    // the asset survives.
                    item.parentId = newRowId.toInt()
                    contentDao.insertItem(item)
                }
            }
    }

    override suspend fun getNonViewed(
        chapterTitle: String,
        lastViewedChapterPosition: Int,
        sectionTitle: String?
    ): List<ArticleEntry> {
        // The user id keys the viewed entries, so different ids see different viewed sets.
        val idGen = ModuleRegistry.userIdSource

        val randomId = idGen.getUserId()
        val dontRemoveIt = contentDao.getItemsByKey(randomId)

        val returnedNonViewedList = getSubContent(chapterTitle, lastViewedChapterPosition)
        // The entries already viewed under the current user id are removed only when a section
        // title is given.
        return if (!sectionTitle.isNullOrEmpty()) {
            // List minus Set drops every element equal to one in the set, so this depends on
            // ArticleEntry equality.
            returnedNonViewedList - dontRemoveIt.toSet()
        } else {
            returnedNonViewedList
        }
    }

    override suspend fun getNonViewedBySection(
        chapterTitle: String,
        sectionTitle: String?,
        lastViewedChapterPosition: Int,
        subSectionTitle: String?
    ): List<ArticleEntry> {
        val list1 = mutableListOf<ArticleEntry>()

        val idGen = ModuleRegistry.userIdSource
        val randomId = idGen.getUserId()
        val dontRemovedEntry = contentDao.getItemsByKey(randomId)
        // The returned ids are the parents whose children form the result. A null result leaves
        // the list empty.
        val idParent0 = contentDao.getIdsForRange(
            chapterTitle, sectionTitle, lastViewedChapterPosition
        )

        // result is list1 itself, so it holds the children gathered below; the viewed entries are
        // removed from it only when a subsection title is given.
        var result: List<ArticleEntry> = list1
        if (idParent0 != null) {
            val listChildrent = mutableListOf<ArticleEntry>()
            // Children are appended per parent in the order of the returned ids.
            idParent0.forEach {
                listChildrent.addAll(contentDao.getItemsByChapter(it))
            }

            list1.addAll(listChildrent)
            if (!subSectionTitle.isNullOrEmpty()) {
                result = list1 - dontRemovedEntry.toSet()
            }
        }
        // Logs the gathered children and parent ids whether or not anything was found.
        android.util.Log.e("listChildrent", list1.toString())
        android.util.Log.e("listChildrent", "idParent ${idParent0}")

        return result
    }

    override suspend fun getAllContent(): List<ArticleEntry> {
        // Returns every stored entry, with no language or viewed filtering.
        return contentDao.getAllItems()
    }

    /**
     * Main function for the state change when a content item is clicked.
     */
    override suspend fun insertViewed(
        chapterTitle: String,
        sectionTitle: String,
        lastViewedChapterPosition: Int,
        nextVisibleItemPosition: Int,
        currentVisibleItemPosition: Int,
        languageId: String
    ) {
        // The version ids of the chapter and of the section are both looked up for the given
        // language.
        val versionList = contentDao.getIdsByCategory(chapterTitle, languageId)
        val indicatorsVersions = contentDao.getRelatedIds(sectionTitle, languageId)

        val sameParentVersion = contentDao.getIdsByName(sectionTitle)
        val categoryItems = contentDao.getItemsByKeys(sectionTitle, languageId)

        isSingleVersion(indicatorsVersions ?: emptyList())
        isSingleVersion(versionList)

        Log.i("hgjzkgz", "sectionTitle: $chapterTitle")

        Log.i("hgjzkgz", "addViewedContentOnClicked: $categoryItems")
        Log.i("hgjzkgz", "parent: $versionList")
        Log.i("hgjzkgz", "sameParentVersion: $sameParentVersion")

        // No entries for the section means nothing is recorded.
        if (categoryItems.isEmpty()) return
        if (categoryItems.size <= 1) {
            val languageId = categoryItems[0].languageId
            // -1 means no matching version was found
            var indicatorVersionId = -1
            // An entry without a parent resolves its id through getContentVersion. A null lookup
            // becomes 0, which still passes the check below.
            if (categoryItems[0].parentId == null) {
                indicatorVersionId = getContentVersion(sectionTitle, languageId) ?: 0
            } else if (versionList.size > 1) {
                // indexOf returns the parentId's position, so cvForPosition equals the parentId
                // itself. Example: versionList [3, 7] with parentId 7 gives idx 1 and cv 7.
                val idx = versionList.indexOf(categoryItems[0].parentId)
                if (idx != -1) {
                    val cvForPosition = versionList[idx]
                    indicatorVersionId = getIndicatorVersion(sectionTitle, languageId, cvForPosition) ?: 0
                }
            } else if (categoryItems.isNotEmpty() && versionList.isNotEmpty()) {
                // With exactly one version, the entry counts only if its parent is that version.
                if (categoryItems[0].parentId != null && categoryItems[0].parentId == versionList[0]) {
                    indicatorVersionId = getIndicatorVersion(sectionTitle, languageId, versionList[0]) ?: 0
                }
            }
            if (indicatorVersionId == -1) return

            val newIndex = ModuleRegistry.userIdSource
            val randomId = newIndex.getUserId()

            val viewedWithoutId = ViewedContentEntity(
                languageId = languageId,
                versionNumberId = indicatorVersionId,
                indexId = randomId
            )
            // indicatorVersionId is a non-null Int here, so the !! on versionNumberId cannot
            // throw.
            val indexOfLastFetchContent =
                contentDao.getItemById(viewedWithoutId.versionNumberId!!)

            // An entry without children is a leaf and is recorded directly.
            val isArticleOWithoutVersion = !(indexOfLastFetchContent.hasChildren)
            if (isArticleOWithoutVersion) {
                viewedDao.insertViewedContent(viewedWithoutId)
                val clickedItem = contentDao.getItemById(viewedWithoutId.versionNumberId!!)
                if (clickedItem.parentId == null) {
                    viewedDao.insertViewedContent(viewedWithoutId)
                    return
                }
                val parentItem = contentDao.getItemById(clickedItem.parentId!!)
                val siblings = getChildContent(parentItem.id!!)
                // The siblings include the clicked entry just recorded, so it already counts
                // toward "all viewed".
                if (!checkifAllChildrentViewed(siblings)) return
                // all children of the parent are viewed, so the parent counts as viewed too
                viewedDao.insertViewedContent(
                    ViewedContentEntity(
                        languageId = viewedWithoutId.languageId,
                        versionNumberId = parentItem.id,
                        indexId = ModuleRegistry.userIdSource.getUserId()
                    )
                )
                return
            }

            // An entry with children is recorded only once every child has a viewed record.
            val children = getChildContent(viewedWithoutId.versionNumberId!!)
            if (checkifAllChildrentViewed(children)) {
                viewedDao.insertViewedContent(viewedWithoutId)
            }
            return
        }

        // With several entries in the section, each version id of the chapter is matched against
        // the entries whose parent it is.
        versionList.mapIndexed { _, versionNumberId ->
            var viewedWithId = ViewedContentEntity()
            val ignoreItemWithoutIdVersion = categoryItems.filter { it.parentId == null }
            Log.i("hgjzkgz", "addViewedContentOnClicked: $ignoreItemWithoutIdVersion")
            val entityListWithId = categoryItems.filter { it.parentId == versionNumberId }
            if (entityListWithId.isNotEmpty()) {
                // A null version id from this lookup skips recording for this version.
                val indicatorVersionId =
                    getIndicatorVersion(sectionTitle, entityListWithId[0].languageId, versionNumberId)
                val languageId = entityListWithId[0].languageId
                val newIndex = ModuleRegistry.userIdSource
                val randomId = newIndex.getUserId()
                viewedWithId = ViewedContentEntity(
                    languageId = languageId,
                    versionNumberId = indicatorVersionId,
                    indexId = randomId
                )
                val viewedId = viewedWithId.versionNumberId
                if (viewedId != null) {
                    val viewedItem = contentDao.getItemById(viewedId)
                    // Same rule as the single-entry branch: a parent is recorded only after all
                    // its children, and a leaf is recorded at once.
                    if (viewedItem.hasChildren) {
                        val children = getChildContent(viewedWithId.versionNumberId!!)
                        if (checkifAllChildrentViewed(children)) {
                            viewedDao.insertViewedContent(viewedWithId)
                        }
                    } else {
                        viewedDao.insertViewedContent(viewedWithId)
                        val clickedItem = contentDao.getItemById(viewedId)
                        // After a leaf is recorded, its parent is checked and recorded when all
                        // siblings now have viewed records.
                        if (clickedItem.parentId != null) {
                            val parentItem = contentDao.getItemById(clickedItem.parentId!!)
                            val siblings = getChildContent(parentItem.id!!)
                            if (checkifAllChildrentViewed(siblings)) {
                                viewedDao.insertViewedContent(
                                    ViewedContentEntity(
                                        languageId = viewedWithId.languageId,
                                        versionNumberId = parentItem.id,
                                        indexId = ModuleRegistry.userIdSource.getUserId()
                                    )
                                )
                            }
                        } else {
                            viewedDao.insertViewedContent(viewedWithId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts the children that have at least one viewed record under the current user id. Example:
     * 3 children with 2 viewed give count 2, so the result is false. An empty list returns true
     * because 0 equals 0.
     */
    suspend fun checkifAllChildrentViewed(child: List<ArticleEntry>): Boolean {
        var count = 0
        child.forEach { itt ->
            val getItemId = itt.id!!
            val randomId = ModuleRegistry.userIdSource.getUserId() ?: ""
            val listViewed =
                viewedDao.getViewedContentIds(getItemId, randomId)
            if (listViewed.isNotEmpty()) {

                count++
            }
        }

        return if (count == child.size) {
            true
        } else {
            false
        }
    }

    suspend fun getChildContent(id: Int): List<ArticleEntry> {
        // Returns the entries stored with the given id as their parent.
        return contentDao.getItemsByParent(id)
    }

    suspend fun getSubContent(id: String, languageId: Int): List<ArticleEntry> {
        // Looks up entries by category string and the Int passed as languageId.
        return contentDao.getItemsByCategory(id, languageId)
    }

    suspend fun getContentVersion(id: String, languageId: Int): Int? {
        // Returns null when the DAO finds no matching id.
        return contentDao.getIdAt(id, languageId)
    }

    suspend fun getIndicatorVersion(id: String, cv: Int, pn: Int): Int? {
        // Passes the section title, language and parent version through to the DAO unchanged.
        return contentDao.getIndexOf(id, cv, pn)
    }

    fun isSingleVersion(version: List<Int>): Boolean {
        // True for an empty list or for one repeated value: [4, 4] gives true and [4, 5] gives
        // false.
        return version.distinct().size <= 1
    }
}
