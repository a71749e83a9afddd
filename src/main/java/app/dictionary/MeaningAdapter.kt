/*
 * Shows the details of one constant as rows holding a title, an SI value and unit, and a
 * conventional value and unit, each parsed as legacy HTML. DictionaryAdapter creates one adapter
 * per bound outer row and passes two flags that hide whole pairs of views in every row. It also
 * sets the long-press listener through setItemClickListener before attaching the adapter. Each
 * bind puts a gesture detector on the row container: a tap toggles the row's position in
 * expandedPositions and rebinds all rows, and a long press reports the owning constant, not the
 * tapped detail.
 */
package app.dictionary

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.labs.LabValuesLayoutRes
import catalog.Constant as Constant2
import catalog.ConstantDetail as ConstantDetail2

/**
 * When meanings is null the list is empty; constant is the parent object that long presses report.
 */
class MeaningAdapter(private val context: Context, private var meanings: List<ConstantDetail2>?, private val hidePrimaryLines: Boolean, private val hideSecondaryLines: Boolean, private val constant: Constant2) :

    RecyclerView.Adapter<SummaryViewHolder>() {

    /**
     * Public and changed in this class only by taps; it starts empty, unlike the outer adapter's
     * list.
     */
    val expandedPositions = mutableListOf<Int>()
    /**
     * Stays null until setItemClickListener is called, and until then the safe call ignores long
     * presses.
     */
    private var itemClickListener: ClickListener? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun bindGestureDetector(holder: SummaryViewHolder, position: Int) {
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                return super.onDown(e)

            }

            override fun onLongPress(e: MotionEvent) {
                // Reports the parent constant whichever detail row was pressed.
                itemClickListener?.onAction(constant)
                super.onLongPress(e)
            }

            // Tapping position 0 twice first adds it and then removes it, and each tap rebinds
            // every row.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (expandedPositions.contains(position)) {
                    expandedPositions.remove(position)
                } else {
                    expandedPositions.add(position)
                }
                notifyDataSetChanged()
                return super.onSingleTapUp(e)
            }

        })
        // Returning false lets the container's own touch handling still receive each event.
        holder.container.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            v.invalidate()
            false
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        bindGestureDetector(holder, position)
        val item = meanings!![position]

        // A missing title clears the text so that a recycled view never keeps the title of an
        // earlier row.
        if (item.title == null) holder.titleView.text = "" else holder.titleView.text = HtmlCompat.fromHtml(item.title!!,HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Visibility is set in both branches because recycled holders keep the state of their
        // previous row.
        if (hidePrimaryLines) {
            holder.subtitleView.visibility = View.GONE
            holder.dateView.visibility = View.GONE
        } else {
           holder.subtitleView.visibility = View.VISIBLE
           holder.dateView.visibility = View.VISIBLE
            // A missing SI value or unit sets empty text, for the same reason as the title.
            if (item.siValue != null) holder.subtitleView.setText( HtmlCompat.fromHtml(item.siValue!!,HtmlCompat.FROM_HTML_MODE_LEGACY)) else holder.subtitleView.text = ""
            if (item.siUnit != null) holder.dateView.setText(HtmlCompat.fromHtml(item.siUnit!!,HtmlCompat.FROM_HTML_MODE_LEGACY)) else holder.dateView.text = ""
        }

        // When the flag is set, the conventional value and unit views are hidden in every row.
        if (hideSecondaryLines) {
            holder.timeView.visibility = View.GONE
            holder.valueView.visibility = View.GONE
        } else {
           holder.timeView.visibility = View.VISIBLE
            holder.valueView.visibility = View.VISIBLE
            if (item.conventionalValue != null) holder.timeView.setText(HtmlCompat.fromHtml(item.conventionalValue!!,HtmlCompat.FROM_HTML_MODE_LEGACY)) else holder.timeView.text = ""
            if (item.conventionalUnit != null) holder.valueView.setText( HtmlCompat.fromHtml(item.conventionalUnit!!,HtmlCompat.FROM_HTML_MODE_LEGACY)) else holder.valueView.text = ""
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            LayoutInflater.from(parent.context).inflate(LabValuesLayoutRes.meaningLayout, parent, false)
        return SummaryViewHolder(view, context)
    }


    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the !! in onBindViewHolder is only reached when a
        // list exists.
        return meanings?.size ?: 0
    }

    /**
     * Passing null detaches the listener, and long presses then do nothing.
     */
    fun setItemClickListener(response: ClickListener?) {
        itemClickListener = response
    }
}
