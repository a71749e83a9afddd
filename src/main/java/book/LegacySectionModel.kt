/*
 * A serializable section tree in which each section holds its chapter, its parent, and lists of
 * items, paragraphs and subsections. Only those lists and the style can change after construction,
 * and the read-only names forward to the stored fields.
 */
package book

import java.io.Serializable

/** A section of the nested list, with its items, paragraphs and child sections. */
data class LegacySectionModel(
    val id: Int?,
    val annotation: String?,
    val fileName: String?,
    val subType: Int?,
    val orderValue: Int?,
    val sectionRef: String?,
    val startBy: String?,
    val title: String?,
    val chapter: Chapter2?,
    var items: List<Item2>?,
    var paragraphes: List<LegacyParagraphModel>?,
    var sections: List<LegacySectionModel>?,
    var styleType: String?,
    val sectionFullParent: LegacySectionModel?
) : Serializable {
    /** The names the nested-list renderer reads. */
    val paragraphs: List<LegacyParagraphModel>? get() = paragraphes
    val order: Int? get() = orderValue

    /** Sets the section's items, paragraphs and block style in one call. */
    fun setBody(items: List<Item2>?, paragraphes: List<LegacyParagraphModel>?, styleType: String?) {
        // These vars are data-class properties and feed equals and hashCode, so calling setBody
        // changes the section's hash.
        this.items = items
        this.paragraphes = paragraphes
        this.styleType = styleType
    }
}
