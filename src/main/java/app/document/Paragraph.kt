/*
 * Paragraph record holding Body contents and Item2 entries, plus a link to a Section3.
 */
package app.document

import java.io.Serializable

data class Paragraph(
    val id: Int?,
    val orderValue: Int?,
    val paraID: String?,
    val title: String?,
    val contents: List<Body>?,
    val items: List<Item2>?,
    val section: Section3?) : Serializable {

    /**
     * Labels the output Paragraphe and includes every nested list.
     */
    override fun toString(): String {
        return "Paragraphe(id=$id, orderValue=$orderValue, paraID=$paraID, title=$title, contents=$contents, items=$items, section=$section)"
    }


}
