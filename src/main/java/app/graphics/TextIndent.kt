package app.graphics

import unit.TextUnit
import unit.createTextUnit

internal data class TextIndent (val firstLine: TextUnit = 0.createTextUnit(), val restLine: TextUnit = 0.createTextUnit()){

    companion object {
        /**
         * Both indents are zero. getDefault always returns this one instance.
         */
        private val DEFAULT = TextIndent()

        fun getDefault() = DEFAULT
    }
}
