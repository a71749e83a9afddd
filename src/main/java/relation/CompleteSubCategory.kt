/*
 * Pairs a SubCategoryEntity with its constants, each carrying its own details list.
 */
package relation

import app.content3.SubCategoryEntity

/** Room relation: a lab-value subcategory with its constants. */
class CompleteSubCategory {
    lateinit var subCategory: SubCategoryEntity
    var constants: List<ConstantWithDetails> = emptyList()
}
