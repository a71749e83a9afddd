/*
 * Models a serializable paragraph holding its contents, items and section; every field may be
 * null.
 */
package book.model

import java.io.Serializable

data class  Paragraph (
    val id: Int?,
    val orderValue: Int?,
    val paraID: String?,
    val title: String?,
    val contents: List<Content2>?,
    val items: List<Item2>?,
    val section: Section2?
): Serializable
