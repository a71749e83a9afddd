/*
 * Category record whose private numeric type code can be read only as a CategoryType through
 * getType, while the generated equals and hashCode still use the raw code.
 */
package app.document

import app.util.toContentType
import app.glossary.ContentType as CategoryType
import java.io.Serializable

data class HomeCategory2 (
        val id: Int?, val title: String?,
        val description: String?, val hidden: Int?,
        val ordre: Int?, private val type: Int?,
        val activated: Int?,
        val subDescription: String?,
        val coverImage: String?) : Serializable {
    // The type code must be set; a missing one throws.
    fun getType(): CategoryType {
        return toContentType(type!!)
    }
    /**
     * Prints the raw type code, so toString does not throw when the code is null.
     */
    override fun toString(): String {
        return "HomeCategory(id=$id, title=$title, description=$description, " +
                "hidden=$hidden, ordre=$ordre, type=$type, activated=$activated, " +
                "subDescription=$subDescription, coverImage=$coverImage)"
    }
}
