/*
 * Converts one stored CK topic into the assessment model in a single pass.
 */
package topicmapping

import com.garvirio.ckassesmentcomponent.data.PFCKChoice
import com.garvirio.ckassesmentcomponent.data.PFCKQuestion
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import com.garvirio.core.entities.TopicCk

/**
 * Maps a CK topic of the content database, with its questions and choices, to the assessment
 * screens' model; missing texts become empty and a missing assessment flag false.
 */
object TopicMapper {
    /**
     * Questions and choices keep their stored order. Only the choice texts, the assessment flag
     * and the topic name get defaults; the question body and the ids pass through unchanged.
     */
    fun toTopic(topic: TopicCk): PFCKTopic = PFCKTopic(
        topic.PFCKQuestion.map { question ->
            PFCKQuestion(
                question.PFCKChoices.map { choice ->
                    PFCKChoice(choice.hint ?: "", choice.bodyAnswer ?: "", choice.assess ?: false, choice.id)
                },
                question.body
            )
        },
        topic.id,
        topic.name ?: ""
    )
}
