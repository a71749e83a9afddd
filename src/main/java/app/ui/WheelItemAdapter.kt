/*
 * Shows a list of strings as wheel items whose highlight follows the selectedPosition stored on
 * the WordWheelRecyclerView, which is the only selection state. Tapping an item's text stores its
 * position there, rebinds all rows so setItemColor recolors them, and then passes the position to
 * onItemClick.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.engwheelcomponent_module.WordWheelRecyclerView

class WheelItemAdapter(
        private val onItemClick: (Int) -> Unit,
        private val context: Context,
        private val mList: List<String>,
        private val wordWheelRecyclerView: WordWheelRecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The selection is stored before the rebind is requested so that rebound rows compare against
     * the new position; the callback runs last.
     */
    private fun handleItemClick(position: Int, view: View) {
        wordWheelRecyclerView.selectedPosition = position
        // Redraw every item so the highlight follows the new selection
        notifyDataSetChanged()
        this.onItemClick.invoke(position)
    }

    class ItemViewHolder(
            itemView: View,
            private val onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Requires the wheel_item root to be a ViewGroup whose first child is a TextView, or these
         * casts throw.
         */
        val textView = (itemView as ViewGroup).getChildAt(0) as TextView

        override fun onClick(v: View?) {
            onItemClick.invoke(bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).textView.text = mList[position]
        // The listener captures the position bound now; the rebind in handleItemClick refreshes it
        // for every row.
        holder.textView.setOnClickListener { view -> handleItemClick(position, view) }
        setItemColor(holder.textView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.wheel_item, parent, false)
        return ItemViewHolder(view, onItemClick)
    }

    fun setItemColor(textView: TextView, position: Int){
        val itemColor = if (wordWheelRecyclerView.selectedPosition == position) { R.color.selected_color } else { R.color.normal_color }
        val color = context.resources.getColor(itemColor)
        textView.setTextColor(color)
    }
}
