/*
 * Returns topic checks from the given ContentDao, defaulting to ContentRepositoryImpl.
 */
package topics

import app.data.local.ContentDao
import app.data.local.ContentRepositoryImpl
import com.garvirio.core.entities.TopicCk

fun getTopics(contentRepository: ContentDao = ContentRepositoryImpl): MutableList<TopicCk> {
    return contentRepository.getTopicChecks()
}
