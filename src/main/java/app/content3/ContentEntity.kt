/*
 * Immutable row holding nullable text, placed by paragraph, item and text_order integers.
 */
package app.content3

data class ContentEntity(
    val id: Int,
    val paragraph: Int,
    val item: Int,
    val text: String?,
    val text_order: Int)
