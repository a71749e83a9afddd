@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package text.segment

import androidx.compose.ui.text.android.CharSequenceCharacterIterator as CharSequenceWindow
import java.text.BreakIterator
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Holds a [CharSequence] together with a word [BreakIterator] whose text is the range of the
 * [CharSequence] between the given start and end indices.
 *
 * Both indices must lie within the [CharSequence], otherwise an [IllegalArgumentException] is thrown.
 */
class WordIterator  constructor(charSequence: CharSequence, start: Int, end: Int, locale: Locale?) {

    /**
     * Number of characters by which the window bounds are widened on each side of the requested
     * range.
     */
    companion object {
        const val WORD_ITERATOR_WINDOW = 50
    }

    private val text: CharSequence
    private val breakIterator: BreakIterator

    init {
        this.text = charSequence

        // Start equal to the length is accepted, so an empty range at the very end is valid.
        if (!(start >= 0 && start <= charSequence.length)) {
            throw IllegalArgumentException(
                "input start index is outside the CharSequence"
            )
        }
        if (!(end >= 0 && end <= charSequence.length)) {
            throw IllegalArgumentException(
                "input end index is outside the CharSequence"
            )
        }
        breakIterator = BreakIterator.getWordInstance(locale)

        // The widened bounds are computed, but the iterator only covers start..end.
        val windowStart = max(0, start - WORD_ITERATOR_WINDOW)
        val windowEnd = min(charSequence.length, end + WORD_ITERATOR_WINDOW)

        // The iterator text is the window from start to end only; windowStart and windowEnd are
        // not passed to it.
        breakIterator.setText(CharSequenceWindow(charSequence, start, end))
    }

}
