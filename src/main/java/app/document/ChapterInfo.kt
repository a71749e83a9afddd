package app.document

import java.io.Serializable

/** A chapter's identity and file data. */
data class ChapterInfo(
    val id: Int?,
    val title: String?,
    val chapterRef: String?,
    val fileName: String?,
    val lang: String?,
    val version: String?
) : Serializable
