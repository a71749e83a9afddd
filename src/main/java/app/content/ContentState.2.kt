package app.content

import we.ArticleEntry

/**
 * Null fields mean not loaded yet or nothing clicked.
 */
data class ContentState (
    val contentList: List<ArticleEntry>? = null,
    val clickedItem: Int? = null
)
