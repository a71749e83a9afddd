/*
 * Serves ProgressRepository by passing lookups to the local ContentRepositoryImpl and the app.home
 * helpers, then converting the results with the mapping functions. Each method does a single
 * lookup and mapping and keeps no state of its own. session is built lazily, on first access.
 */
package app.content5

import app.content6.Chapter2
import app.content6.GlossaryItem2
import app.content6.HomeCategoryTree
import app.data.local.ContentRepositoryImpl
import app.data.local.UserSessionImpl
import app.home.getCompleteCategory
import app.home.isCategoryActivated
import app.home.isSectionActivated
import mapping.MappersKt.mapChapter
import mapping.MappersKt.mapGlossaryItem
import mapping.MappersKt.mapHomeCategoryTree
import navigation.ProgressRepository

class ProgressRepositoryImpl : ProgressRepository {
    private val session by lazy {
        UserSessionImpl()
    }

    override fun getChapter(chapterId: Int): Chapter2? {
        val legacyChapter = ContentRepositoryImpl.getChapter(chapterId)
        // Whether a missing chapter comes back as null depends on mapChapter.
        return mapChapter(legacyChapter)
    }

    override fun getSubTypeKey(subType: Int): String? {
        // The sub type id is used as a section id to look up a title.
        return ContentRepositoryImpl.getSectionTitle(subType)
    }

    override fun getGlossary(itemId: Int): GlossaryItem2 {
        val glossaryItem = ContentRepositoryImpl.getGlossaryItem(itemId)
        // Throws NullPointerException if mapGlossaryItem returns null.
        return mapGlossaryItem(glossaryItem)!!
    }

    override fun isTypeUnavailable(type: Int): Boolean {
        // Returns isCategoryActivated unchanged, so true here means the category is activated.
        return isCategoryActivated(type)
    }

    override fun isSubTypeUnavailable(subType: Int): Boolean {
        // Returns isSectionActivated unchanged, as isTypeUnavailable does for categories.
        return isSectionActivated(subType)
    }

    override fun getHomeCategory(type: Int): HomeCategoryTree? {
        // Builds the full category with getCompleteCategory, then maps it into the home tree.
        val completeCategory = getCompleteCategory(type)
        return mapHomeCategoryTree(completeCategory)
    }
}
