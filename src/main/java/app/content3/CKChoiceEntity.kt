/*
 * Mutable record with a nullable assess flag and two texts; the private questionId shows only in
 * toString and equality.
 */
package app.content3

data class CKChoiceEntity(
    var id: Int,
    var assess: Boolean?,
    var bodyAnswer: String?,
    var hint: String?,
    private var questionId: Int
) {
    override fun toString(): String {
        return "CKChoicesRoomEntity(id=$id, assess=$assess, bodyAnswer=$bodyAnswer, hint=$hint, question_id=$questionId)"
    }
}
