/*
 * Mutable item record with a public parent and orderValue; paragraph and section are private and
 * show only in toString and equality.
 */
package app.content3

data class ItemEntity(
    var id: Int,
    private var paragraph: Int,
    private var section: Int,
    var parent: Int,
    var annotation: String?,
    var itemId: String?,
    var orderValue: Int
) {
    override fun toString(): String {
        return "ItemRoomEntity(id=$id, paragraph=$paragraph, section=$section, parent=$parent, annotation=$annotation, item_id=$itemId, order_value=$orderValue)"
    }
}
