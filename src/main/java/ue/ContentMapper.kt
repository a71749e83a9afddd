/*
 * Stateless mapper from one version's parsed new-content list to the rows to insert, in the order
 * the repository reads them.
 */
package ue

import update2.ContentInfo
import we.ArticleEntry

/**
 * Flattens the new content of one app version in Content.json into Content rows: each title is a
 * parentless row, followed by one child row per sub-content. A child's parent is only a marker
 * here; the repository sets it to the row id of the title inserted before it.
 */
class ContentMapper {
    fun map(newContent: List<ContentInfo>, appName: String, versionContent: Int): List<ArticleEntry> =
        newContent.flatMap { content ->
            val subContents = content.new_subcontents.orEmpty()
            // For example, a title T with sub-contents a and b yields T with its sub-content flag
            // true, then a, then b. A title with null or no sub-contents yields T alone, with the
            // flag false.
            listOf(
                ArticleEntry(null, content.new_content_title, versionContent, null,
                    subContents.isNotEmpty(), appName, false)
            ) + subContents.map {
                ArticleEntry(null, it, versionContent, 0, false, appName, false)
            }
        }
}
