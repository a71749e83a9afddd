/*
 * Keeps two separate constant lists: those under each subcategory, and those attached to the
 * category directly.
 */
package relation

import app.content3.CategoryEntity

/** Room relation: a lab-value category with its subcategories and its own constants. */
class CategoryWithSubcategories {
    lateinit var category: CategoryEntity
    var subcategories: List<CompleteSubCategory> = emptyList()
    var constants: List<ConstantWithDetails> = emptyList()
}
