/*
 * Picks the longest first text among a list of items, through one shared instance.
 */
package utils

import com.garvirio.core.entities.fromrelations.CompleteItem

/**
 * The longest first text of a list of bullet items, which every bullet page reserves so that all
 * pages have the same height.
 */
class MaxTextResolver {
    companion object {
        private val instance = MaxTextResolver()

        @JvmStatic
        fun getInstance(): MaxTextResolver = instance
    }

    /**
     * Items without a first content or text are skipped. For example, first texts "ab", "abcd" and
     * null give "abcd". A null list, an empty list, or no texts give "". On equal lengths the
     * first item wins.
     */
    fun resolveMaxText(items: List<CompleteItem>?): String =
        items.orEmpty().mapNotNull { it.firstCompleteContent?.content?.text }.maxByOrNull { it.length }.orEmpty()
}
