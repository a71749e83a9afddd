package book

import java.io.Serializable

/** A paragraph of a nested-list section: its contents and items. */
data class LegacyParagraphModel(
    val id: Int?,
    val orderValue: Int?,
    val paraID: String?,
    val title: String?,
    val contents: List<Content2>?,
    val items: List<Item2>?,
    val section: LegacySectionModel?
) : Serializable {
    /** The name the nested-list renderer reads. */
    val order: Int? get() = orderValue
}
