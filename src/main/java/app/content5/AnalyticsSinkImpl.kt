/*
 * Implements the assessment component's analytics and topic hooks on top of shared app singletons.
 * The constructor stores its context in the shared context LiveData. logEvent and
 * onNewTopicStarted later read that context back to get a FirebaseAnalytics instance and hand the
 * event to AnalyticsDispatcher, so an instance must be built before either is called. getTopics
 * converts the stored topics with TopicMapper and orders them by name.
 */
package app.content5

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import app.assessment.AnalyticsSink
import app.content3.getContextLiveData
import app.content3.requireContext
import app.data.local.UserSessionProvider
import analytics.AnalyticsDispatcher
import topicmapping.TopicMapper

class AnalyticsSinkImpl(context: Context) : AnalyticsSink {
    init {
        // This writes to a shared LiveData, so the context of the most recently constructed
        // instance is the one that every reader of getContextLiveData sees.
        getContextLiveData().value = context
    }

    override fun logEvent(category: String, action: String, label: String) {
        val analyticsDispatcherInstance = AnalyticsDispatcher.getInstance()
        // Uses the stored context as it is, whereas onNewTopicStarted takes its application
        // context.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(getContextLiveData().requireContext)
        analyticsDispatcherInstance.logEvent(firebaseAnalytics, category, action, label)
    }

    override fun onNewTopicStarted(sectionTitle: String, subTitle: String) {
        // A session user with a non-null id counts as connected, and that decides which of the two
        // event names is sent.
        val isConnected = UserSessionProvider.getUserSession().getUserInformation()?.id != null
        val eventName = if (isConnected) "new_subcontent_viewed_connected" else "new_subcontent_viewed_anonymous"
        
        val analyticsDispatcherInstance = AnalyticsDispatcher.getInstance()
        val ctxValue = getContextLiveData().value
        // With no stored context, null is passed on to trackContentViewed instead of failing here.
        val firebaseAnalytics = if (ctxValue != null) FirebaseAnalytics.getInstance(ctxValue.getApplicationContext()) else null
        
        analyticsDispatcherInstance.trackContentViewed(firebaseAnalytics, eventName, sectionTitle, subTitle)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getTopics(): List<PFCKTopic> {
        // The comparator below gives the final order by topic name.
        return topics.getTopics().map { TopicMapper.toTopic(it) }.sortedWith(TopicTitleComparator())
    }

    private class TopicTitleComparator : Comparator<PFCKTopic> {
        override fun compare(topic1: PFCKTopic, topic2: PFCKTopic): Int {
            // compareValues puts null names before non-null ones.
            return compareValues(topic1.name, topic2.name)
        }
    }
}
