/*
 * The section node of the book model. It links to its chapter and parent and owns its items,
 * paragraphs and subsections, which setBody can replace after construction.
 */
package book.model

import java.io.Serializable

/**
 * Holds its chapter, parent and child lists, so equals, hashCode and toString recurse through the
 * whole graph.
 */
data class Section2(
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
    var paragraphes: List<Paragraph>?,
    var sections: List<Section2>?,
    var styleType: String?,
    val  sectionFullParent: Section2?
): Serializable {
    /** Sets the section's items, paragraphs and block style in one call. */
    fun setBody(items: List<Item2>?, paragraphes: List<Paragraph>?, styleType: String?) {
        // Replacing the lists changes equals and hashCode, since they are data-class properties.
        this.items = items
        this.paragraphes = paragraphes
        this.styleType = styleType
    }
}
