/*
 * Section record under a chapter and parent; its first eight fields are var, while sub_type, cover
 * and style_type are val.
 */
package app.content3

data class SectionEntity(
    var id: Int,
    var chapter: Int,
    var parent: Int,
    var title: String?,
    var section_ref: String?,
    var order_value: Int,
    var file_name: String?,
    var annotation: String?,
    val sub_type: Int,
    val cover: String?,
    val style_type: String?)
