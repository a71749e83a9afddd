/*
 * Shows question categories in a RecyclerView, one row per category, and passes row taps to a
 * listener set from outside. Each bind fills in the shared title, a viewed marker, a localized
 * question total and the row's view model from the current list. setItems can swap that list,
 * which redraws every row.
 */
package app.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IndicatorLayoutBinding
import app.resources.LayoutIds
import faq.QuestionCategory
import ui.ItemClickListener

class CategoryQuestionAdapter(itemList: List<QuestionCategory>, private val title: String, viewedContentTitle: List<String>) :
    RecyclerView.Adapter<CategoryViewHolder>() {
    private var items: List<QuestionCategory>? = itemList
    private var viewedContentTitles: List<String> = viewedContentTitle
    private var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CategoryViewHolder {
        val binding =
            DataBindingUtil.inflate<IndicatorLayoutBinding>(
                LayoutInflater.from(parent.context), LayoutIds.categoryQuestion,
                parent,
                false
            )
        return CategoryViewHolder(binding)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setItems(items: List<QuestionCategory>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * This is only called for positions below getItemCount, so items is non-null here and the !!
     * lookups hold.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryTitle = items?.get(position)?.categoryTitle
        holder.indicator.setTitle(title)
        // The marker shows only when this category's title is among the viewed titles, and a null
        // title never matches.
        holder.indicator.setVisibility(if (viewedContentTitles.contains(categoryTitle)) View.VISIBLE else View.GONE)
        // The format resource is found by name from the prefix plus the current language code,
        // which is read again at each bind.
        holder.totalView.setText(
                holder
                        .itemView
                        .resources
                        .getString(
                                app.localization.Localization.resolver.resolve(
                                        holder.itemView.context,
                                        "total_questions_"+LanguageManager.language.code
                                ),
                                items!![position].totalQuestions
                        )

        )
        holder.itemBinding.setViewModel(items!![position])
        val viewed = viewedContentTitles.contains(categoryTitle)
        // The position is read at tap time, while the title and viewed state come from bind time;
        // a null title is sent as an empty string.
        holder.itemBinding.rootLayout.setOnClickListener {
            itemClickListener?.onItemClick(
                    it,
                    holder.bindingAdapterPosition, categoryTitle ?: "", viewed
            )
        }
    }
}
