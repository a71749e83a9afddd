/*
 * Holds first-line and remaining-line text indents, both 0 sp by default, with one shared default
 * instance.
 */
package app.graphics

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal data class TextIndent (val firstLine: TextUnit = 0.sp, val restLine: TextUnit = 0.sp){

    companion object {
        private val DEFAULT = TextIndent()

        fun getDefault() = DEFAULT
    }
}
