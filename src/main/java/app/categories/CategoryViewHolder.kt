/*
 * Holds one category row: its binding plus the total text and the indicator. Each view is found
 * once by id, and a layout missing either one throws on creation.
 */
package app.categories

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IndicatorLayoutBinding
import app.resources.ViewIds
import com.garvirio.engnewcontentindicator.uiControler.IndicatorNew

class CategoryViewHolder(val itemBinding: IndicatorLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val totalView: TextView = itemView.findViewById<TextView>(ViewIds.categoryQuestionTotal)!!
    val indicator: IndicatorNew = itemView.findViewById<IndicatorNew>(ViewIds.indicatorNew)!!
}
