/*
 * Passes the tapped view, its row position and the PFCKTopic model, so implementers need not look
 * the topic up.
 */
package listeners

import android.view.View
import com.garvirio.ckassesmentcomponent.data.PFCKTopic

/**
 * A tap on a quiz topic row (app.quiz.ui.TopicAdapter); isNew tells whether its "new" badge shows.
 */
interface TopicClickListener {
    fun onTopicClicked(view: View, position: Int, topic: PFCKTopic, isNew: Boolean)
}
