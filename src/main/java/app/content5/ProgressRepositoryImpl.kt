package app.content5

import app.content6.Chapter2
import app.content6.GlossaryItem2
import app.content6.HomeCategoryTree
import app.data.local.LocalContentRepository
import app.data.local.UserSessionImpl
import homedata.HomeSectionSource
import homedata.PreferenceStore
import mapping.mapChapter
import mapping.mapGlossaryItem
import mapping.mapHomeCategoryTree
import progress.ProgressRepository
import sections.SectionDao
import database.ContentDatabase2

class ProgressRepositoryImpl : ProgressRepository {
    /**
     * The session is created on first use only.
     */
    private val session by lazy {
        UserSessionImpl()
    }

    override fun getChapter(chapterId: Int): Chapter2? {
        val legacyChapter = LocalContentRepository.instance.getChapter(chapterId)
        return mapChapter(legacyChapter)
    }

    override fun getSectionTitle(sectionId: Int): String? {
        return SectionDao.getSectionTitle(sectionId)
    }

    override fun getGlossaryItem(itemId: Int): GlossaryItem2 {
        val glossaryItem = ContentDatabase2.getGlossaryItem(itemId)
        // The !! throws if the glossary item maps to null, such as for an unknown id.
        return mapGlossaryItem(glossaryItem)!!
    }

    override fun isFlagEnabled(itemId: Int): Boolean {
        return PreferenceStore.isFlagEnabled(itemId)
    }

    override fun isSectionEnabled(sectionId: Int): Boolean {
        return HomeSectionSource.isSectionEnabled(sectionId)
    }

    override fun getHomeCategoryTree(categoryId: Int): HomeCategoryTree? {
        val completeCategory = PreferenceStore.getCompleteHomeCategory(categoryId)
        return mapHomeCategoryTree(completeCategory)
    }
}
