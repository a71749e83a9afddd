package nestedlist

import book.model.Item2
import book.model.Section2

/**
 * Port of the nested-list (fundamental procedures) screens, reached through
 * NestedListStore.getInstance(); app.content5.SectionRepository implements it over the content
 * database.
 */
interface NestedListRepository {
    fun findById(id: Int): Section2?

    fun getTitleResource(id: Int): String?

    fun getChildren(id: Int, pageSize: Int): List<Section2>

    fun getSections(id: Int): List<Section2>

    fun getItems(id: Int): List<Item2>

    fun indexOf(sections: List<Section2>?, section: Section2?): Int?
}
