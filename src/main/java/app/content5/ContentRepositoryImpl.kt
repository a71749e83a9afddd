/*
 * Serves ContentRepository by reading entities from the local repository object and converting
 * them with JdContentMapper into Section2, Item2 and Chapter2 models. Each method is one lookup
 * followed by a mapping, with no caching. Several use !!, so a null result from the store or the
 * mapper throws instead of giving null.
 */
package app.content5

import app.data.ContentRepository
import app.data.local.ContentRepositoryImpl as LocalContentRepository
import book.model.Chapter2
import book.model.Item2
import book.model.Section2
import core.mapper.JdContentMapper

class ContentRepositoryImpl : ContentRepository {
    override fun listItemsInRange(startId: Int, endId: Int): List<Section2> {
        // Whether startId and endId are themselves included is decided by findSectionsInRange.
        val entities = LocalContentRepository.findSectionsInRange(startId, endId)
        // Each mapped section is asserted non-null, so a single unmappable entity makes the whole
        // call throw.
        return entities.map { sectionEntity ->
            JdContentMapper.toSection(sectionEntity)!!
        }
    }

    /**
     * Gives the position of the first element whose id equals the section's id, and -1 when the
     * list is null or nothing matches.
     */
    override fun indexOfItem(sections: List<Section2>?, section: Section2?): Int? {
        if (sections != null) {
            for ((index, item) in sections.withIndex()) {
                if (item.id == section?.id) return index
            }
        }
        return -1
    }

    override fun titleOf(sectionId: Int): String? {
        return LocalContentRepository.getSectionTitle(sectionId)
    }

    override fun listSections(chapterId: Int): List<Item2?>? {
        // Throws if findItems returns null, while items that map to null stay in the list as
        // nulls.
        val entities = LocalContentRepository.findItems(chapterId)!!
        return entities.map { entity ->
            JdContentMapper.toItem(entity)
        }
    }

    override fun getItem(itemId: Int): Section2? {
        val sectionEntity = LocalContentRepository.getSection(itemId)
        // Null when no section has this id.
        return sectionEntity?.let { entity ->
            JdContentMapper.toSection(entity)
        }
    }

    override fun listItemsFor(categoryId: Int): List<Section2?>? {
        // The same !! applies to the entity list and to each mapped section.
        val entities = LocalContentRepository.getSectionsByChapter(categoryId)!!
        return entities.map { entity ->
            JdContentMapper.toSection(entity)!!
        }
    }

    override fun findCategory(title: String): Chapter2? {
        // The title is used as the chapter key for the lookup.
        return LocalContentRepository.getChapterByKey(title)?.let { JdContentMapper.toChapter(it) }
    }
}
