/*
 * Pairs an ItemEntity, lateinit, with its content relations, empty by default.
 */
package relation

import app.content3.ItemEntity

/** Room relation: an item row with its contents. */
class CategoryItem {
    lateinit var item: ItemEntity
    var contents: List<CompleteContentRelation> = emptyList()
}
