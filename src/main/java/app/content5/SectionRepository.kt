/*
 * Adapts section queries from ContentRepositoryImpl to the nested-list repository, converting each
 * entity with LegacyContentMapper.
 */
package app.content5

import book.Item2
import book.LegacySectionModel
import core.mapper.LegacyContentMapper
import nestedlist.NestedListRepository
import app.data.local.ContentRepositoryImpl

/**
 * Nested list repository backed by the section queries.
 */
class SectionRepository : NestedListRepository {
    override fun findById(id: Int): LegacySectionModel? {
        return ContentRepositoryImpl.getSection(id)?.let(LegacyContentMapper::toSection)
    }

    override fun getTitleResource(id: Int): String? = ContentRepositoryImpl.getSectionTitle(id)

    /**
     * pageSize is passed unchanged to the paged query.
     */
    override fun getChildren(id: Int, pageSize: Int): List<LegacySectionModel> =
        ContentRepositoryImpl.getSectionsPage(id, pageSize).map { LegacyContentMapper.toSection(it)!! }

    override fun getSections(id: Int): List<LegacySectionModel> =
        ContentRepositoryImpl.getSectionsByChapter(id)!!.map { LegacyContentMapper.toSection(it)!! }

    override fun getItems(id: Int): List<Item2> =
        ContentRepositoryImpl.findItems(id)!!.map(LegacyContentMapper::toItem)

    /**
     * A null sections list gives -1, as does a list in which no id equals the section's; on
     * duplicate ids the first match wins.
     */
    override fun indexOf(
        sections: List<LegacySectionModel>?,
        section: LegacySectionModel?
    ): Int? = sections?.indexOfFirst { it.id == section?.id } ?: -1
}
