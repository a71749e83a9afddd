/*
 * Immutable chapter row that converts into the core Chapter entity; homeSection and outline stay
 * private and are not part of that conversion.
 */
package app.content3

import com.garvirio.core.entities.Chapter

data class ChapterEntity(
    val id: Int,
    val title: String?,
    val chapterRef: String?,
    val fileName: String?,
    val lang: String?,
    val version: String?,
    private val homeSection: Int,
    private val outline: Int
) {
    override fun toString(): String {
        return "ChapterRoomEntity(id=$id, title=$title, chapter_ref=$chapterRef, file_name=$fileName, lang=$lang, version=$version, homeSection=$homeSection, outline=$outline)"
    }

    /**
     * Passes id, title, chapterRef, fileName, lang and version by position, so this order must
     * match Chapter's constructor.
     */
    fun toChapter(): Chapter {
        return Chapter(id, title, chapterRef, fileName, lang, version)
    }

}
