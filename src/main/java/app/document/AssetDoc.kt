package app.document

import java.io.Serializable

/**
 * A picture or attachment of an article; its link is the target of a cross reference.
 */
data class AssetDoc(
    val id: Int,
    val crossRef: Int,
    val content: Int,
    val assetRef: String?,
    val title: String?,
    val caption: String?,
    val source: String?,
    val link: String?
) : Serializable
