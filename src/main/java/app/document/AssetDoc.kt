package app.document

import java.io.Serializable

/** A figure or attachment of an article; link is its target. */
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
