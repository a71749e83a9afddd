/*
 * Serializable chapter record with all fields nullable; toString prints it under the name Chapter
 * rather than Chapter2.
 */
package book.model

import java.io.Serializable

data class Chapter2(
    var id: Int?,
    var title: String?,
    var chapterRef: String?,
    var fileName: String?,
    var lang: String?,
    var version: String?
) : Serializable {
    override fun toString(): String {
        return "Chapter(id=$id, title=$title, chapterRef=$chapterRef, fileName=$fileName, lang=$lang, version=$version)"
    }
}
