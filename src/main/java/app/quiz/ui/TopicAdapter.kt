/*
 * Lists assessment topics in a RecyclerView and shows each row's indicator only when the topic
 * name is in viewedTitles. A click goes through onItemClick. That passes the row's current adapter
 * position, the topic and whether its indicator is shown to the listener set by
 * setItemClickListener.
 */
package app.quiz.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assessment.LayoutIds
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import listeners.TopicClickListener

class TopicAdapter(
    viewedContentTitle: List<String>,
    private val title: String,
    private val mList: List<PFCKTopic>,
    mContext: Context
) : RecyclerView.Adapter<TopicViewHolder>() {

    private var itemClickListener: TopicClickListener? = null
    /**
     * Exact name membership in this list controls indicator visibility both when binding and when
     * clicking.
     */
    private var viewedTitles: List<String> = viewedContentTitle

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.topicItem, parent, false)
        return TopicViewHolder(view)
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = mList[position]
        // Every row's indicator gets the same title passed to the adapter.
        holder.indicator.setTitle(title)
        holder.indicator.visibility = if (viewedTitles.contains(item.name)) View.VISIBLE else View.GONE
        holder.quizNameText.text = item.name
        holder.backgroundLayout.setOnClickListener { view ->
            onItemClick(this, item, holder, view)
        }
    }

    fun setItemClickListener(listener: TopicClickListener) {
        this.itemClickListener = listener
    }

    companion object {
        private fun onItemClick(adapter: TopicAdapter, topic: PFCKTopic, holder: TopicViewHolder, view: View) {
            val isIndicatorVisible = adapter.viewedTitles.contains(topic.name)
            val listener = adapter.itemClickListener
            // Clicks made before a listener is set are ignored.
            if (listener != null) {
                // bindingAdapterPosition is read at click time, so it reflects moves since binding
                // and can be RecyclerView.NO_POSITION for a row being removed.
                listener.onTopicClicked(view, holder.bindingAdapterPosition, topic, isIndicatorVisible)
            }
        }
    }
}
