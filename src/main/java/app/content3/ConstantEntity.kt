/*
 * Mutable record of a constant's name, display and conversion strings, all nullable, plus
 * category_id and subcategory_id keys.
 */
package app.content3

data class ConstantEntity(
    var id: Int,
    var name: String?,
    var startsBy: String?,
    var conversionMax: String?,
    var conversionMin: String?,
    var nameFormatHTML: String?,
    var category_id: Int,
    var subcategory_id: Int)
