package app.document

import java.io.Serializable

/**
 * The glossary entry an Index lists the texts of.
 */
data class GlossaryItemDoc(
    val id: Int,
    val chapter: Int,
    val title: String?,
    val orderValue: Int,
    val sectionRef: String?,
    val subType: Int,
    val subCategory: Int
) : Serializable
