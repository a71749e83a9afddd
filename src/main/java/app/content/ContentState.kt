/*
 * Holds a list of entries and an optional clicked item, which default to empty and null.
 */
package app.content

import we.ArticleEntry

data class ContentState(
    val contentList: List<ArticleEntry> = emptyList(),
    val clickedItem: Int? = null
)
