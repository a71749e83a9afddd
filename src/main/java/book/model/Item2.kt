/*
 * Models a serializable book item whose child items nest as more Item2 objects, so serializing one
 * item carries its whole subtree.
 */
package book.model

import java.io.Serializable

data class Item2 (
    val id: Int?,
    val annotation: String?,
    val itemID: String?,
    val itemOrder: Int?,
    val parent: Int?,
    var items: List<Item2>?,
    val contents: List<Content2>?,
    val section: Section2?
): Serializable
