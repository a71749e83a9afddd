package app.document

import java.io.Serializable

/** A link from an article to another section (sectionRef), with its assets. */
data class CrossRefDoc(
    val id: Int,
    val sectionRef: String?,
    val text: String?,
    val assets: List<AssetDoc>?,
    val glossaryText: Int
) : Serializable
