package app.graphics

// Two colored brushes combine their alpha; otherwise the colored side wins, and two plain ones fall back to the receiver.
fun Brush.merge(other: Brush): Brush {
    val current = this
    return when {
        // Both colored: the other brush's color is kept, and its alpha goes through applyAlpha
        // with the receiver's alpha supplied lazily.
        other is ColoredBrush && current is ColoredBrush ->
            ColoredBrush(other.color, applyAlpha(other.alpha, { current.alpha }))

        other is ColoredBrush && current !is ColoredBrush -> other

        other !is ColoredBrush && current is ColoredBrush -> current

        else -> other.orElse { current }
    }
}

/**
 * The fallback lambda runs only when the receiver equals Brush.Unspecified.
 */
fun Brush.fallbackIfUnspecified(other: () -> Brush): Brush {
    return if (this != Brush.Unspecified) this else other()
}
