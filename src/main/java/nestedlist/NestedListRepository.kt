/*
 * findById and getTitleResource may return null. indexOf accepts a null list or section and may
 * itself return null, so callers must handle absence. getChildren also takes a page size.
 */
package nestedlist

import book.Item2
import book.LegacySectionModel

/**
 * Port of the nested-list (fundamental procedures) screens, reached through
 * NestedListStore.getInstance(); app.content5.SectionRepository implements it over the content
 * database.
 */
interface NestedListRepository {
    fun findById(id: Int): LegacySectionModel?

    fun getTitleResource(id: Int): String?

    fun getChildren(id: Int, pageSize: Int): List<LegacySectionModel>

    fun getSections(id: Int): List<LegacySectionModel>

    fun getItems(id: Int): List<Item2>

    fun indexOf(sections: List<LegacySectionModel>?, section: LegacySectionModel?): Int?
}
