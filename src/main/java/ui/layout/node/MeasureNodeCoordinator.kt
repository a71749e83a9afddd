/*
 * Wraps one MeasureNode in the coordinator chain. Measuring hands the next wrapped coordinator to
 * the node as its measurable, stores the result, then resizes and invalidates any layer; placing
 * runs the result's placeChildren once placement is valid. For lookahead passes it builds one of
 * two inner delegates: IntermediateDelegate when the node is an IntermediateMeasureNode flagged by
 * the intermediate measure mask, which measures the wrapped lookahead itself and only reports its
 * size to the node, and PlainDelegate otherwise, which runs the node's measure against the wrapped
 * lookahead. onNodeChanged keeps intermediateMeasureNode and the delegate kind in step when the
 * node is swapped.
 */
package ui.layout.node

import ui.Modifier.NodeChainKind
import ui.graphics.Canvas
import ui.graphics.Color
import ui.graphics.GraphicsLayerScope
import ui.graphics.Paint
import ui.graphics.PaintingStyle
import ui.layout.AlignmentLine
import ui.layout.AlignmentResultHolder
import ui.layout.LookaheadScope
import ui.layout.Placeable
import ui.unit.IntSize

internal class MeasureNodeCoordinator(
    layoutNode: LayoutNode,
    measureNode: MeasureNode,
) : NodeCoordinator(layoutNode) {
    var measureNode: MeasureNode = measureNode
    /**
     * Set only when the aggregate kind set includes the intermediate mask and the node is an
     * IntermediateMeasureNode; decides which lookahead delegate gets created.
     */
    private var intermediateMeasureNode: IntermediateMeasureNode? = null

    init {
        if ((measureNode.node.aggregateChildKindSet and NodeKind.intermediateMeasureMask) != 0) {
            intermediateMeasureNode = measureNode as? IntermediateMeasureNode
        }
    }

    /**
     * Throws NullPointerException when wrapped is null, so every measure, draw and placement path
     * here needs an inner coordinator.
     */
    val wrappedCoordinator: NodeCoordinator
        get() = wrapped!!

    override fun getNodeTypes(): NodeChainKind = measureNode.node

    override fun measure(constraints: Long): Placeable {
        setConstraints(constraints)
        setMeasuredResult(
            measureNode.measure(
                coordinator = this,
                measurable = wrappedCoordinator,
                constraints = constraints
            )
        )
        // The layer takes the new measured size before being invalidated, so it redraws at that
        // size.
        layer?.resize(measuredSize)
        invalidateLayer()
        return this
    }

    override fun draw(canvas: Canvas) {
        wrappedCoordinator.drawContent(canvas)
        // Debug outlines are drawn after the content so they appear on top of it.
        if (layoutNode.requireOwner().showLayoutBounds) {
            drawDebugBounds(canvas, debugBoundsPaint)
        }
    }

    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        super.placeAt(position, zIndex, layerBlock)
        // Children are placed only when this coordinator's own placement is still valid after
        // super.placeAt.
        if (!isPlacementInvalid) {
            updateAlignmentState()
            // Places the children with this coordinator's width and layout direction as the parent values
            Placeable.PlacementScope.executeWithParentLayout(
                measuredSize.width,
                layoutDirection,
                this
            ) {
                measureResult.placeChildren()
            }
        }
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        // Uses the lookahead delegate's cached value when there is one, otherwise computes the
        // line from this coordinator.
        return lookaheadDelegate?.getCachedAlignmentLine(alignmentLine)
            ?: calculateAlignmentAndPlaceChild(this, alignmentLine)
    }

    override fun onNodeChanged() {
        super.onNodeChanged()
        // Applies the same two checks as init, so swapping the node can switch an existing
        // lookahead delegate between the intermediate and plain kinds.
        if ((measureNode.node.aggregateChildKindSet and NodeKind.intermediateMeasureMask) != 0 &&
            measureNode is IntermediateMeasureNode) {
            val intermediate = measureNode as IntermediateMeasureNode
            intermediateMeasureNode = intermediate
            lookaheadDelegate?.let {
                updateLookaheadDelegate(IntermediateDelegate(it.scope, intermediate))
            }
        } else {
            intermediateMeasureNode = null
            lookaheadDelegate?.let {
                updateLookaheadDelegate(PlainDelegate(it.scope))
            }
        }
    }

    override fun createLookaheadDelegate(scope: LookaheadScope): LookaheadDelegate {
        return intermediateMeasureNode?.let {
            IntermediateDelegate(scope, it)
        } ?: PlainDelegate(scope)
    }

    /**
     * A [LookaheadDelegate] that measures the wrapped lookahead and reports its size to [IntermediateMeasureNode].
     */
    private inner class IntermediateDelegate(
        scope: LookaheadScope,
        private val intermediateMeasureNode: IntermediateMeasureNode
    ) : LookaheadDelegate(this@MeasureNodeCoordinator, scope) {
        override fun measure(constraints: Long): Placeable {
            val intermediateMeasureNode = intermediateMeasureNode

            setConstraints(constraints)

            // The wrapped lookahead is measured with the same constraints without calling the
            // node's measure; the node only receives the resulting size.
            val measureResult = wrappedCoordinator.lookaheadDelegate!!

            measureResult.measure(constraints)

            intermediateMeasureNode.setMeasuredSize(
                IntSize(
                    measureResult.measureResult.width(),
                    measureResult.measureResult.height()
                )
            )

            // placementResult forwards width, height and placement to the wrapped lookahead, so
            // this delegate takes its size and places it at 0,0.
            setMeasuredResult(placementResult)
            return this
        }

        override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
            val value = calculateAlignmentAndPlaceChild(this, alignmentLine)
            // Storing the value here lets the outer calculateAlignmentLine read it from the cache
            // instead of recomputing.
            cachedAlignmentLines[alignmentLine] = value
            return value
        }

        private val placementResult = object : AlignmentResultHolder {
            override fun width(): Int = wrappedCoordinator.lookaheadDelegate!!.measureResult.width()
            override fun height(): Int = wrappedCoordinator.lookaheadDelegate!!.measureResult.height()
            override val alignmentLines: Map<AlignmentLine, Int> = emptyMap()
            override fun placeChildren() {
                with(Placeable.PlacementScope) {
                    wrappedCoordinator.lookaheadDelegate!!.place(0, 0)
                }
            }
        }
    }

    /**
     * A [LookaheadDelegate] used to measure the direct result from [MeasureNode.measure].
     */
    private inner class PlainDelegate(scope: LookaheadScope) : LookaheadDelegate(this@MeasureNodeCoordinator, scope) {
        override fun measure(constraints: Long): Placeable {
            setConstraints(constraints)
            setMeasuredResult(
                measureNode.measure(
                    coordinator = this,
                    measurable = wrappedCoordinator.lookaheadDelegate!!,
                    constraints = constraints
                )
            )
            return this
        }

        override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
            val value = calculateAlignmentAndPlaceChild(this, alignmentLine)
            cachedAlignmentLines[alignmentLine] = value
            return value
        }
    }

    companion object {
        /**
         * A single red stroke paint of width 1, shared by every instance for drawing debug bounds.
         */
        private val debugBoundsPaint = Paint().apply {
            this.color = Color.Red
            this.strokeWidth = 1f
            this.style = PaintingStyle.Stroke
        }
    }
}
