/*
 * Mutable record of a body text whose private topicId appears only in toString and equality.
 */
package app.content3

data class CKQuestionEntity(
    var id: Int,
    private var topicId: Int,
    var body: String?
) {
    override fun toString(): String {
        return "CKQuestionRoomEntity(id=$id, topic_id=$topicId, body=$body)"
    }
}
