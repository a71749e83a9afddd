package material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Represents the container and content colors used in a card in different states.
 *
 * @param containerColor the card's background color.
 * @param contentColor the preferred color for content inside the card.
 * @param disabledContainerColor the card's background color when it's disabled.
 * @param disabledContentColor the preferred color for content inside this card when it's disabled.
 */
class CardColors internal constructor(
    private val containerColor: Color,
    private val contentColor: Color,
    private val disabledContainerColor: Color,
    private val disabledContentColor: Color
) {
    /**
     * Represents the container color used for the card in the given [enabled] state.
     *
     * @param enabled whether the card is enabled
     */
    @Composable
    fun containerColor(enabled: Boolean): State<Color> {
        // rememberUpdatedState keeps one State across recompositions and updates its value, so
        // readers see the change when enabled flips.
        return rememberUpdatedState(if (enabled) containerColor else disabledContainerColor)
    }

    /**
     * Represents the content color used for the card in the given [enabled] state.
     *
     * @param enabled whether the card is enabled.
     */
    @Composable
    fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
    }

    /**
     * Two instances are equal only when all four colors match, whichever constructor call produced
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CardColors) {
            return false
        }

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four colors that equals compares, in the same order, so equal
        // instances always hash equally.
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
