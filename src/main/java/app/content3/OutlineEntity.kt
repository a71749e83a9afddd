/*
 * Mutable record of a title within a chapter, with optional annotation, annotation_order and level
 * strings.
 */
package app.content3

data class OutlineEntity(
    var id: Int,
    var chapter: Int,
    var title: String?,
    var annotation: String?,
    var annotation_order: String?,
    var level: String?
)
