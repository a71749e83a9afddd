/*
 * Immutable record tying a glossary_text id and a content id to an optional section_ref string.
 */
package app.content3

data class CrossRefEntity(
    val id: Int,
    val glossary_text: Int,
    val content: Int,
    val section_ref: String?
)
