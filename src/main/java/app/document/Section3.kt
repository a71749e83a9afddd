/*
 * Section node of a recursive document tree in which sections nests child Section3 values, each
 * holding paragraphes and items. The private sectionFullParent is hidden from callers but still
 * counts in the generated equals and hashCode.
 */
package app.document

import java.io.Serializable

data class Section3(val id: Int?, val annotation: String?,
                   val fileName: String?, val subType: Int?,
                   val orderValue: Int?, val sectionRef: String?,
                   val startBy: String?, val title: String?,
                   val chapter: ChapterInfo?,
                   val items: List<Item2>?, val paragraphes: List<Paragraph>?,

                   val sections: List<Section3>?, val styleType: String?,
                   private val sectionFullParent: Section3?) : Serializable {


    /**
     * Prints the full nested tree, including sectionFullParent, through each child's own toString.
     */
    override fun toString(): String {
        return "Section(id=$id, annotation=$annotation, fileName=$fileName, subType=$subType, " +
                "orderValue=$orderValue, sectionRef=$sectionRef, startBy=$startBy, title=$title, " +
                "chapter=$chapter, items=$items, paragraphes=$paragraphes, " +
                "sections=$sections, styleType=$styleType, sectionFullParent=$sectionFullParent)"
    }
}
