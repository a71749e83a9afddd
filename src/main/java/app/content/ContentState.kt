package app.content

import entries.ArticleEntry

/**
 * Defaults give an empty list and no selected item.
 */
data class ContentState(
    val contentList: List<ArticleEntry> = emptyList(),
    val clickedItem: Int? = null
)
