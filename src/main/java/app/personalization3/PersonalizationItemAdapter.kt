/*
 * Shows the options of one personalisation step, binds each row through data binding, and sends
 * taps to an ItemSelectionListener with the tapped item's title. Filtering builds a new
 * filteredItems from allItems by case-insensitive title search, then redraws the list. Every bind
 * reads filteredItems, so the selection mark and the click targets follow the current filter. For
 * the country and university steps, a non-empty search with no matches is sent to the analytics
 * service.
 */
package app.personalization3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.personalization.AnalyticsProvider
import app.personalization2.ItemSelectionListener
import app.res.LayoutResources
import com.garvirio.personalizationmodule.data.model.PersonalizationItem
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import databinding.PersonalizationItemBinding

class PersonalizationItemAdapter(
    val step: PersonalizationStep,
    itemsList: List<PersonalizationItem>,
    private val userMetaData: Map<String, Any?>,
    private val selectedTitle: String?
) : RecyclerView.Adapter<PersonalizationItemViewHolder>(), Filterable {

    private var allItems: List<PersonalizationItem>? = itemsList
    /**
     * Rows shown now; it starts as the full list and is replaced on each publishResults.
     */
    var filteredItems: List<PersonalizationItem>? = itemsList
    var clickListener: ItemSelectionListener? = null

    fun setItemSelectionListener(listener: ItemSelectionListener) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: PersonalizationItemViewHolder, position: Int) {
        val item = filteredItems!![position]
        holder.itemBinding.setItem(item)
        // Reset first, because a recycled holder may still show the mark from an earlier row.
        holder.itemBinding.image.visibility = View.INVISIBLE

        // Mark only the row holding the first item with the selected title
        if (selectedTitle != "") {
            // Example: with selectedTitle "B" over filtered items A, B, B, only position 1 is
            // marked, since indexOf returns the first equal item.
            val selectedItem = filteredItems!!.firstOrNull { it.title == selectedTitle }
            holder.itemBinding.image.visibility = if (isSelected(selectedItem, position)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        // Each bind replaces the listener, so the captured item always matches the row's current
        // content.
        holder.itemBinding.container.setOnClickListener { onItemClick(this, item, it) }
    }

    private fun isSelected(item: PersonalizationItem?, position: Int): Boolean {
        return filteredItems!!.indexOf(item) == position
    }

    private fun onItemClick(
        itemAdapter: PersonalizationItemAdapter,
        item: PersonalizationItem,
        v: View
    ) {
        itemAdapter.clickListener?.onItemSelected(v, item.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalizationItemViewHolder {
        val binding = DataBindingUtil.inflate<PersonalizationItemBinding>(
            LayoutInflater.from(parent.context),
            LayoutResources.personalization_item,
            parent,
            false
        )
        return PersonalizationItemViewHolder(binding)
    }

    /**
     * There are zero rows while filteredItems is null.
     */
    override fun getItemCount(): Int = filteredItems?.size ?: 0

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes the text "null" here and is matched as a literal query.
            val query = constraint.toString()
            // An empty query restores the full list instead of filtering.
            val filtered = if (query.isEmpty()) allItems
            else allItems!!.filter {
                it.title.lowercase().contains(query.lowercase()) ||
                        it.title.contains(query, ignoreCase = true)
            }

            val filterResults = FilterResults()
            filterResults.values = filtered

            // Report searches that matched nothing
            if (filtered!!.isEmpty() && query.isNotEmpty()) {
                // Only these two step ids are reported, with the query appended to the stored
                // value, e.g. "notfound_country_xyz".
                when (step.id) {
                    "country" -> AnalyticsProvider.getService()
                        .saveSetting("Country searched & not found", "notfound_country_$query")
                    "university" -> AnalyticsProvider.getService()
                        .saveSetting("University searched & not found", "notfound_university_$query")
                }
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // This runs on the UI thread after performFiltering, and notifyDataSetChanged rebinds
            // every row.
            filteredItems = results?.values as List<PersonalizationItem>?
            notifyDataSetChanged()
        }
    }
}
