/*
 * Mutable title and note record; its private id shows only in toString and equality.
 */
package app.content3

data class CategoryEntity(
    private var id: Int,
    var title: String?,
    var note: String?
) {
    override fun toString(): String {
        return "CategoryRoomEntity(id=$id, title=$title, note=$note)"
    }
}
