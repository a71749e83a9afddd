/*
 * Mutable record of an id with optional title and picture strings.
 */
package app.content3

data class ReferenceEntity(
    var id: Int,
    var title: String?,
    var picture: String?
)
