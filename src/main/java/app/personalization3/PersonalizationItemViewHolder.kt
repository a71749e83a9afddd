/*
 * Holds one option row's data binding so the adapter can reach its views.
 */
package app.personalization3

import androidx.recyclerview.widget.RecyclerView
import databinding.PersonalizationItemBinding

class PersonalizationItemViewHolder(
    val itemBinding: PersonalizationItemBinding
) : RecyclerView.ViewHolder(itemBinding.root)
