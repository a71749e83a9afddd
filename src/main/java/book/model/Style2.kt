/*
 * Holds one style record with HTML content; glossaryText and content default to zero when a caller
 * omits them.
 */
package book.model

data class Style2(
    val id: Int?,
    val glossaryText: Int = 0,
    val content: Int = 0,
    val htmlContent: String?,
    val styleType: String?
)
