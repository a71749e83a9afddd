package app.document

import java.io.Serializable

/** A glossary entry's identity and place in its chapter. */
data class GlossaryItemDoc(
    val id: Int,
    val chapter: Int,
    val title: String?,
    val orderValue: Int,
    val sectionRef: String?,
    val subType: Int,
    val subCategory: Int
) : Serializable
