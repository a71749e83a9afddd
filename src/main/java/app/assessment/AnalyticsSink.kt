/*
 * Declares what the assessment screens take from the host: analytics calls, a flag and the topic
 * list, used without knowing the implementing class.
 */
package app.assessment

import com.garvirio.ckassesmentcomponent.data.PFCKTopic

/**
 * Port of the CK assessment screens (AssessmentRegistry.assessmentPort): the topics to quiz on,
 * whether answer hints show, and their analytics. app.content5.AnalyticsSinkImpl implements it.
 */
interface AnalyticsSink {
    fun logEvent(category: String, action: String, label: String)

    fun onNewTopicStarted(sectionTitle: String, subTitle: String)

    fun isEnabled(): Boolean

    fun getTopics(): List<PFCKTopic>
}
