/*
 * Layout modifier that insets its child by a PaddingValues. It first requires every side to be
 * non-negative, then shrinks the incoming constraints by the total horizontal and vertical padding
 * and measures the child. It reports the child size plus the padding, clamped to the constraints,
 * and places the child at the left and top padding. Equality and the hash code depend only on
 * paddingValues.
 */
package ui.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

private class PaddingModifier(
    val paddingValues: PaddingValues,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {

        val start = 0.0f
        // Despite its name, this flag is true only when every side is at least 0 dp, with left and
        // right resolved for the current layout direction.
        val rtlAware =
            (
                paddingValues.calculateLeftPadding(layoutDirection) >= Dp(start) &&
                    paddingValues.calculateTopPadding() >= Dp(start) &&
                    paddingValues.calculateRightPadding(layoutDirection) >= Dp(start) &&
                    paddingValues.calculateBottomPadding() >= Dp(start)
                )

        require(rtlAware) { "Padding must be non-negative" }

        val horizontal =
            paddingValues.calculateLeftPadding(layoutDirection).roundToPx() +
                paddingValues.calculateRightPadding(layoutDirection).roundToPx()
        val vertical =
            paddingValues.calculateTopPadding().roundToPx() +
                paddingValues.calculateBottomPadding().roundToPx()

        // Negative offsets shrink both the minimum and the maximum. For example, maxWidth 300 with
        // 16 px on each side leaves the child at most 268.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        return layout(
            constraints.constrainWidth(placeable.width + horizontal),
            constraints.constrainHeight(placeable.height + vertical),
        ) {
            // place is used rather than placeRelative because the left padding is already resolved
            // for the layout direction.
            placeable.place(
                paddingValues.calculateLeftPadding(layoutDirection).roundToPx(),
                paddingValues.calculateTopPadding().roundToPx(),
            )
        }
    }

    /**
     * The inspector info is not compared, so two instances with equal paddingValues are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingModifier) return false
        return paddingValues == other.paddingValues
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }
}
