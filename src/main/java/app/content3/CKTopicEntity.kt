/*
 * Mutable pair of a string id and a nullable name, printed under its own label.
 */
package app.content3

data class CKTopicEntity(
    var id: String,
    var name: String?
) {
    override fun toString(): String {
        return "CKTopicRoomEntity(id=$id, name=$name)"
    }
}
