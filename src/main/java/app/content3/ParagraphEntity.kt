/*
 * Mutable record placing a paragraph by section, item, parent and order_value, with an optional
 * para_id.
 */
package app.content3

data class ParagraphEntity(
    var id: Int,
    var section: Int,
    var item: Int,
    var parent: Int,
    var order_value: Int,
    var para_id: String?)
