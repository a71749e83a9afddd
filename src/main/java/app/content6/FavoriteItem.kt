/*
 * Serializable favorite record with a mutable position.
 */
package app.content6

import java.io.Serializable
import java.util.Date

data class FavoriteItem(
    val userId: Int,
    val itemId: Int,
    val type: Int,
    val contentType: Int,
    val contentSubType: Int,
    val title: String,
    val date: Date
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var position: Int = 0
}
