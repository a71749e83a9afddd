/*
 * Mutable serializable home category where every property is nullable, so readers must handle null
 * for each one, numbers included.
 */
package app.content6

import java.io.Serializable

data class HomeCategory2(
    var id: Int?,
    var title: String?,
    var description: String?,
    var hidden: Int?,
    var ordre: Int?,
    var type: Int?,
    var activated: Int?,
    var subDescription: String?,
    var coverImage: String?
) : Serializable {
    /**
     * Prints under the name "HomeCategory"; a null field appears as null.
     */
    override fun toString(): String =
        "HomeCategory(id=$id, title=$title, description=$description, hidden=$hidden, ordre=$ordre, type=$type, activated=$activated, subDescription=$subDescription, coverImage=$coverImage)"
}
