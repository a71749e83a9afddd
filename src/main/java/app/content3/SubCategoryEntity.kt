/*
 * Mutable record of an optional title linked to a category through category_id.
 */
package app.content3

data class SubCategoryEntity(
    var id: Int,
    var title: String?,
    var category_id: Int)
