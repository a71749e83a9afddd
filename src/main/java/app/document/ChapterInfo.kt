package app.document

import java.io.Serializable

/**
 * The chapter a Catalog and its sections belong to.
 */
data class ChapterInfo(
    val id: Int?,
    val title: String?,
    val chapterRef: String?,
    val fileName: String?,
    val lang: String?,
    val version: String?
) : Serializable
