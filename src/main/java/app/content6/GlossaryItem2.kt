/*
 * Mutable serializable glossary entry; the integer fields are non-null, and only title and
 * sectionRef accept null.
 */
package app.content6

import java.io.Serializable

data class GlossaryItem2(
    var id: Int,
    var chapter: Int,
    var title: String?,
    var orderValue: Int,
    var sectionRef: String?,
    var type: Int,
    var subType: Int
) : Serializable {
    /**
     * Labels output "GlossaryItem", without the 2 suffix.
     */
    override fun toString(): String =
        "GlossaryItem(id=$id, chapter=$chapter, title=$title, orderValue=$orderValue, sectionRef=$sectionRef, type=$type, subType=$subType)"
}
