/*
 * Marks the coordinator found for this node's measure kind as invalid.
 */
package ui.layout.node

internal fun MeasureNode.invalidateMeasure() {
    findCoordinator(NodeKind.measureMask).invalidate()
}
