/*
 * Mutable serializable chapter record whose equality and hashing cover all six properties.
 */
package app.content6

import java.io.Serializable

data class Chapter2(
    var id: Int?,
    var title: String?,
    var chapterRef: String?,
    var fileName: String?,
    var lang: String?,
    var version: String?
) : Serializable {
    /**
     * Labels output "Chapter", not the class name; null fields print as null.
     */
    override fun toString(): String =
        "Chapter(id=$id, title=$title, chapterRef=$chapterRef, fileName=$fileName, lang=$lang, version=$version)"
}
