/*
 * Shows a list of catalog constants as rows that expand and collapse on tap, each holding a nested
 * list of its details drawn by MeaningAdapter. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills the title, the value-line visibility and the conversion footer, then
 * builds a fresh MeaningAdapter for that row's details. A single tap toggles the row's position in
 * expandedPositions, calls the selection listener and rebinds every row. A long press hands the
 * constant to the click listener. All nested lists share one RecycledViewPool.
 */
package app.dictionary

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.labs.LabColors
import app.labs.LabValuesLayoutRes
import catalog.Constant as Constant2

/**
 * When items is null the list is empty; dictionaryItemClickListener gets long presses and is also
 * passed to every nested adapter.
 */
class DictionaryAdapter(private val context: Context, private var items: List<Constant2>?, private val listener: SelectionListener, private var dictionaryItemClickListener: ClickListener) : RecyclerView.Adapter<DetailViewHolder>() {
    /**
     * Holds only the most recently bound nested adapter, because every bind replaces it.
     */
    private var meaningAdapter: MeaningAdapter? = null
    /**
     * Positions of expanded rows. It starts with -1, which no adapter position matches, so every
     * row begins collapsed.
     */
    val expandedPositions = mutableListOf<Int>(-1)

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Adds the given positions without clearing or removing duplicates, so a position added twice
     * needs two taps before it collapses.
     */
    fun expandPositions(expandedPositions: MutableList<Int>) {
        this.expandedPositions.addAll(expandedPositions)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindGestureDetector(holder: DetailViewHolder, position: Int) {
        // A new detector is built on every bind, so the position it captures comes from this row's
        // latest bind.
        val gestureDetector = GestureDetector(context, object :
            GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                return super.onDown(e)

            }

            override fun onLongPress(e: MotionEvent) {
                this@DictionaryAdapter.dictionaryItemClickListener.onAction(items!!.get(position))

                super.onLongPress(e)
            }


            // Toggles the position: tapping row 3 when the list is [-1] gives [-1, 3], and a
            // second tap returns it to [-1]; the whole list is then rebound so the new layout
            // shows.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (expandedPositions.contains(position)) {
                    expandedPositions.remove(position)
                } else {
                    expandedPositions.add(position)
                }
                this@DictionaryAdapter.listener.onSelect(items!!.get(position))
                notifyDataSetChanged()
                return super.onSingleTapUp(e)
            }

        })
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the detector has seen it.
        holder.relativeContainer.setOnTouchListener { view, event ->
            gestureDetector.onTouchEvent(event)
            view.invalidate()
            false
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val entry = items!![position];








        // An HTML-formatted name, parsed in legacy mode, takes precedence over the plain name.
        if (entry.nameFormatHTML != null) holder.titleView.setText( HtmlCompat.fromHtml(entry.nameFormatHTML!!, HtmlCompat.FROM_HTML_MODE_LEGACY)) else holder.titleView.setText(entry.name)




        bindGestureDetector(holder, position)




        // Expanded rows show the image and the details container on the accent color, while
        // collapsed rows set the container to GONE and show the icon instead.
        if (expandedPositions.contains(position)) {


            holder.imageView.visibility = View.VISIBLE
            holder.iconView.visibility = View.INVISIBLE
            holder.container.visibility = View.VISIBLE
            holder.container.setBackgroundColor(ContextCompat.getColor(context, LabColors.accentColor))

            holder.container.visibility = View.VISIBLE


        } else {
            holder.relativeContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    LabColors.defaultColor
                )
            )

                holder.container.visibility = View.GONE

                holder.imageView.visibility = View.GONE
                holder.iconView.visibility = View.VISIBLE




        }


        // True only when no detail has an SI value; an empty details list makes both flags true,
        // which hides both lines.
        val hideSecondaryLines =
            if (entry.details.all { a -> a.siValue == null }) true else false
        val hidePrimaryLines =
            if (entry.details.all { a -> a.conventionalValue == null }) true else false



        if (hideSecondaryLines) holder.subtitleView.visibility = View.GONE else holder.subtitleView .visibility = View.VISIBLE

        if (hidePrimaryLines) holder.detailView .visibility = View.GONE else holder.detailView .visibility = View.VISIBLE


        // The footer shows when either bound is non-empty. For example, min "1" with max "" still
        // shows it, with statusView holding the min and priceView the max.
        if ((entry.conversionMax != null && entry.conversionMax != "") || (entry.conversionMin != null && entry.conversionMin != "")) {
            holder.bottomContainer.visibility = View.VISIBLE
            holder.statusView.setText(entry.conversionMin)




            holder.priceView.setText(entry.conversionMax)




        } else holder.bottomContainer.visibility = View.GONE

        // The first flag (no SI values) becomes MeaningAdapter's first flag, which hides the SI
        // value and unit views; the second flag covers the conventional ones.
        meaningAdapter =
            MeaningAdapter(context, entry.details, hideSecondaryLines, hidePrimaryLines, entry)
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.context, RecyclerView.VERTICAL, false)


        meaningAdapter!!.setItemClickListener(dictionaryItemClickListener)
        holder.recyclerView.adapter = meaningAdapter
        // One shared pool lets the inner row views of any outer row be reused by the others.
        holder.recyclerView.setRecycledViewPool(recycledViewPool)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = LayoutInflater.from(parent.context)
            .inflate(LabValuesLayoutRes.detailLayout, parent, false)

        return DetailViewHolder(view, context)


    }

    override fun getItemCount(): Int {
        // Null items count as zero rows, so the !! in onBindViewHolder is only reached when a list
        // exists.
        return items?.size ?: 0
    }


}
