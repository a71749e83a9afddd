/*
 * Lists the personalisation steps and decides, for each row, whether it is shown, collapsed or
 * locked, by matching the step's rules against userMetaData. The row title shows the title of the
 * option whose value equals the stored answer, or the placeholder otherwise. The original divider
 * visibility and text colours are saved in view tags at creation, so unlocked rows can restore
 * them after recycling. Taps go to a SelectionListener with the row position and the displayed
 * title.
 */
package app.personalization3

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.personalization2.SelectionListener
import app.res.LayoutResources
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import databinding.PersonalizationStepViewBinding

class PersonalizationStepAdapter(stepsList: List<PersonalizationStep>
,private val userMetaData: Map<String, Any?>) : RecyclerView.Adapter<PersonalizationStepViewHolder>() {

    var clickListener: SelectionListener? = null
    private var steps: List<PersonalizationStep>? = stepsList

    /**
     * Replaces the list and redraws all rows; null leaves the adapter with zero rows.
     */
    fun setSteps(stepsList: List<PersonalizationStep>?) {
        this.steps = stepsList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PersonalizationStepViewHolder, position: Int) {
        val item = steps!![position]
        holder.itemBinding.setStep(item)

        // Visibility
        val isVisible = isVisible(item, userMetaData)

        // Skip
        val skip = isSkipped(item, userMetaData)

        // Lock state
        val locked = isLocked(item, userMetaData)

        // Show only if visible AND not skipped
        if (isVisible && !skip) {
            holder.itemBinding.container.visibility = View.VISIBLE
            holder.itemBinding.container.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        } else {
            holder.itemBinding.container.visibility = View.GONE
            // Zero-size layout params collapse the row, so a hidden step leaves no gap.
            holder.itemBinding.container.layoutParams =
                RecyclerView.LayoutParams(0, 0)
        }
        // Visibility and locking are independent, so a step can be shown and still locked.
        holder.itemBinding.container.isEnabled = !locked
        holder.itemBinding.container.isClickable = !locked

        // Visual feedback for locked steps
        if (locked) {
            holder.itemBinding.divider.visibility = View.VISIBLE
            holder.itemBinding.subtitle.setTextColor(Color.parseColor("#9aa3a6"))
            holder.itemBinding.title.setTextColor(Color.parseColor("#9aa3a6"))
        } else {
            // These casts rely on the tags set in onCreateViewHolder; restoring them matters
            // because a holder may last have shown a locked step.
            holder.itemBinding.divider.visibility = holder.itemBinding.divider.tag as Int
            holder.itemBinding.subtitle.setTextColor(holder.itemBinding.subtitle.tag as ColorStateList)
            holder.itemBinding.title.setTextColor(holder.itemBinding.title.tag as ColorStateList)
        }
        // A key that is present with a null value counts as unanswered.
        if(userMetaData[item.id]!= null){
            // Falls back to the placeholder if no option's value equals the stored value.
            item.items.firstOrNull{
                it.value == userMetaData[item.id]
            }?.title.also {
                holder.itemBinding.title.text = it ?: item.placeholder
            }
        }
        else{
            holder.itemBinding.title.text = item.placeholder
        }
        holder.itemBinding.container.setOnClickListener { onItemClick(this,holder, holder.itemBinding, it) }

    }

    fun isVisible(
        step: PersonalizationStep,
        metaData: Map<String, Any?>
    ): Boolean {

        // A null rule list means always visible; an empty list makes any return false, which hides
        // the step.
        val rules = step.visibleWhen ?: return true

        // Each rule reads "key_expectedValue"
        return rules.any { rule ->
            val key = rule.substringBefore("_")
            // A rule "country_us" gives key "country" and expected "us". Only the first underscore
            // splits, so "a_b_c" expects "b_c", and a rule with no underscore uses the whole
            // string for both.
            val expected = rule.substringAfter("_")

            // Plain equality, so the stored value must equal the String exactly, case included.
            metaData[key] == expected
        }
    }

    fun isSkipped(step: PersonalizationStep, metaData: Map<String, Any?>): Boolean {
        val skipRules = step.skipWhen ?: return false
        return skipRules.any {
            val key = it.substringBefore("_")
            val expected = it.substringAfter("_")
            // Unlike isVisible, this compares as text and ignores case, and a missing key reads
            // "null", so the rule "x_null" skips the step while x is unanswered.
            metaData[key].toString()
                .equals(expected, ignoreCase = true)
        }
    }

    private fun isLocked(step: PersonalizationStep, map: Map<String, Any?>): Boolean {

        val unlockKey = step.unlockedWhen ?: return false

        // A step stays locked until its unlock key holds a non-null value; any such value unlocks
        // it.
        return map[unlockKey] == null
    }
    companion object{

        private fun onItemClick(
            stepAdapter: PersonalizationStepAdapter,
            holder : PersonalizationStepViewHolder,
            binder: PersonalizationStepViewBinding,
            v: View
        ){
            // Sends the holder's current adapter position and the title as displayed, which is
            // either the chosen option or the placeholder.
            stepAdapter.clickListener?.onStepSelected(v,holder.bindingAdapterPosition, binder.title.text.toString())
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalizationStepViewHolder {
        val binding = DataBindingUtil.inflate<PersonalizationStepViewBinding>(
            LayoutInflater.from(parent.context),
            LayoutResources.personalization_step_view,
            parent,
            false
        )
        binding.divider.tag = binding.divider.visibility
        binding.subtitle.tag = binding.subtitle.textColors
        binding.title.tag = binding.title.textColors
        return PersonalizationStepViewHolder(binding)
    }

    override fun getItemCount(): Int = steps?.size?:0
}
