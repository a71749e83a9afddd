/*
 * Forwards a long press on the text view to its row layout and returns the row's result, so the
 * press counts as handled only if the row handles it.
 */
package app.glossary.links

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Joins an entry text to its row: a long press on the text is the row's long press (the
 * add-to-favourites of the glossary list).
 */
object GlossaryLayoutHelper {
    @JvmStatic
    fun attachToLayout(context: Context, layout: ConstraintLayout, textView: TextView) {
        textView.setOnLongClickListener { layout.performLongClick() }
    }
}
