/*
 * Looks up a topic row's name text, clickable background and indicator once, when the holder is
 * created. Each !! throws at construction if the inflated layout lacks that view id.
 */
package app.quiz.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.assessment.IdResources
import com.garvirio.engnewcontentindicator.uiControler.IndicatorNew

class TopicViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
    val quizNameText: TextView = itemView.findViewById<TextView>(IdResources.quizNameText)!!
    val backgroundLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(IdResources.background)!!
    val indicator: IndicatorNew = itemView.findViewById<IndicatorNew>(IdResources.indicatorNewCk)!!
}
