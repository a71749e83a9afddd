package book.model

import java.io.Serializable

/**
 * Every field is nullable, so readers must handle missing content, items and section.
 */
data class  Paragraphe (
    val id: Int?,
    val orderValue: Int?,
    val paraID: String?,
    val title: String?,
    val contents: List<Content2>?,
    val items: List<Item>?,
    val section: Section?
): Serializable
