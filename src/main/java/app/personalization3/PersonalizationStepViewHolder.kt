/*
 * Holds one step row's data binding for the step adapter to bind and tag.
 */
package app.personalization3

import androidx.recyclerview.widget.RecyclerView
import databinding.PersonalizationStepViewBinding

class PersonalizationStepViewHolder(
    val itemBinding: PersonalizationStepViewBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

}
