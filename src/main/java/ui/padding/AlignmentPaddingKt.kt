/*
 * Provides paddingFrom and paddingFromBaseline, modifiers that pad a child so that an alignment
 * line sits a given distance from the layout's edges. paddingFrom wraps an
 * AlignmentPaddingModifier, and its measure step calls measureAlignmentPadding. That function
 * measures the child and reads where the line falls. It then turns the before and after distances
 * into extra space along the line's axis, clamped so the result stays within the incoming maximum
 * size. paddingFromBaseline chains two paddingFrom calls, one on the last baseline and one on the
 * first, and skips any side that is unspecified.
 */
package ui.padding

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

private fun MeasureScope.measureAlignmentPadding(
    alignmentLine: AlignmentLine,
    before: Dp,
    after: Dp,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    // The minimum on the padded axis is dropped so the child can measure smaller; the padding gaps
    // and the later maxOf restore the minimum.
    val placeable =
        measurable.measure(
            if (alignmentLine.isHorizontal()) {
                constraints.copy(minHeight = 0)
            } else {
                constraints.copy(minWidth = 0)
            },
        )
    // An unspecified alignment line position counts as 0
    val linePosition = placeable[alignmentLine].let { if (it == Int.MIN_VALUE) 0 else it }
    val groupSize =
        if (alignmentLine.isHorizontal()) {
            placeable.height
        } else {
            placeable.width
        }
    val maxSize =
        if (alignmentLine.isHorizontal()) {
            constraints.maxHeight
        } else {
            constraints.maxWidth
        }
    val paddingBefore =
        if (before != Dp.Unspecified) {
            before.roundToPx()
        } else {
            0
        }
    // The space before is the requested edge-to-line distance minus where the line already sits,
    // clamped to the free room. For example, a before of 24 px with the line at 16 gives 8.
    val beforeDistance = (paddingBefore - linePosition).coerceIn(0, maxSize - groupSize)
    val paddingAfter =
        if (after != Dp.Unspecified) {
            after.roundToPx()
        } else {
            0
        }
    val afterDistance = (paddingAfter - groupSize + linePosition).coerceIn(
        0,
        maxSize - groupSize - beforeDistance,
    )
    val width =
        if (alignmentLine.isHorizontal()) {
            placeable.width
        } else {
            // On the padded axis the size grows by both gaps, but it never falls below the
            // incoming minimum.
            maxOf(placeable.width + beforeDistance + afterDistance, constraints.minWidth)
        }
    val height =
        if (alignmentLine.isHorizontal()) {
            maxOf(placeable.height + beforeDistance + afterDistance, constraints.minHeight)
        } else {
            placeable.height
        }
    return this.layout(width, height) {
        val x =
            if (alignmentLine.isHorizontal()) {
                0
            } else if (before != Dp.Unspecified) {
                beforeDistance
            } else {
                width - afterDistance - placeable.width
            }
        val y =
            if (!alignmentLine.isHorizontal()) {
                0
            } else if (before != Dp.Unspecified) {
                beforeDistance
            } else {
                height - afterDistance - placeable.height
            }
        // placeRelative mirrors x in right-to-left layouts.
        placeable.placeRelative(x, y)
    }
}

private fun AlignmentLine.isHorizontal(): Boolean = this is HorizontalAlignmentLine

fun Modifier.paddingFrom(
    alignmentLine: AlignmentLine,
    before: Dp = Dp.Unspecified,
    after: Dp = Dp.Unspecified,
) = this.then(
    AlignmentPaddingModifier(
        alignmentLine = alignmentLine,
        before = before,
        after = after,
        inspectorInfo =
            if (isDebugInspectorInfoEnabled) {
                {
                    // This inspector metadata is built only when debug inspector info is enabled;
                    // otherwise NoInspectorInfo is used.
                    name = "paddingFrom"
                    properties["alignmentLine"] = alignmentLine
                    properties["before"] = before
                    properties["after"] = after
                }
            } else {
                NoInspectorInfo
            },
    ),
)

fun Modifier.paddingFromBaseline(before: Dp, after: Dp) =
    this
        .then(
            if (after != Dp.Unspecified) {
                // The last-baseline modifier comes first in the chain, so it is the outer one and
                // measures the child that the first-baseline padding has already wrapped.
                paddingFrom(LastBaseline, after = after)
            } else {
                Modifier
            },
        ).then(
            if (before != Dp.Unspecified) {
                paddingFrom(FirstBaseline, before = before)
            } else {
                Modifier
            },
        )

/**
 * The modifier that paddingFrom adds: it measures through [measureAlignmentPadding].
 */
private class AlignmentPaddingModifier(
    val alignmentLine: AlignmentLine,
    val before: Dp,
    val after: Dp,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measureAlignmentPadding(alignmentLine, before, after, measurable, constraints)
}
