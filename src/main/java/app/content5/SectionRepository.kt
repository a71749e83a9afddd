package app.content5

import book.Item2
import book.LegacySectionModel
import core.mapper.LegacyContentMapper
import nestedlist.NestedListRepository
import nestedlist.data.NestedListSearch

/**
 * Nested list repository backed by the section queries.
 */
class SectionRepository : NestedListRepository {
    override fun getSection(id: Int): LegacySectionModel? {
        return NestedListSearch.getSectionById(id)?.let(LegacyContentMapper::toSection)
    }

    override fun getSectionTitle(id: Int): String? = NestedListSearch.getSectionTitle(id)

    override fun getSectionsPage(id: Int, pageSize: Int): List<LegacySectionModel> =
        NestedListSearch.getSections(id, pageSize).map { LegacyContentMapper.toSection(it)!! }

    override fun getSubsections(id: Int): List<LegacySectionModel> =
        NestedListSearch.getSubsections(id).map { LegacyContentMapper.toSection(it)!! }

    override fun getItemsForSection(id: Int): List<Item2> =
        NestedListSearch.getItems(id).map(LegacyContentMapper::toItem)

    override fun indexOfSection(
        sections: List<LegacySectionModel>?,
        section: LegacySectionModel?
    ): Int? = sections?.indexOfFirst { it.id == section?.id } ?: -1
}
