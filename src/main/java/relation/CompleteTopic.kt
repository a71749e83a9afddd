/*
 * Pairs a CKTopicEntity with its questions, each with its choices.
 */
package relation

import app.content3.CKTopicEntity

/** Room relation: a CK topic with its questions. */
class CompleteTopic {
    lateinit var topic: CKTopicEntity
    var questions: List<CompleteQuestion> = emptyList()
}
