/*
 * Pairs a lateinit HomeCategoryEntity with its HomeSectionEntity rows, which start as an empty
 * list.
 */
package relation

import app.content3.HomeCategoryEntity
import app.content3.HomeSectionEntity

/** Room relation: a home category with its home sections. */
class CategoryWithSections {
    lateinit var category: HomeCategoryEntity
    var sections: List<HomeSectionEntity> = emptyList()
}
