/*
 * Style record holding htmlContent and styleType; glossaryText and content are its only
 * non-nullable fields, so both must be supplied.
 */
package app.document

import java.io.Serializable

data class Style2 (
    val id: Int?, val glossaryText: Int,
    val content: Int, val htmlContent: String?,
    val styleType: String?) : Serializable {

    override fun toString(): String {
        return "Style(id=$id, glossaryText=$glossaryText, content=$content, " +
                "htmlContent=$htmlContent, styleType=$styleType)"
    }
}
