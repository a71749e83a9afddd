/*
 * Merging styles falls back one property at a time: orElse keeps a specified brush, applyAlpha
 * keeps a given alpha. Each calls its fallback lambda only when it is needed.
 */
package app.graphics

/**
 * The foreground of a text style: a colour with its own alpha (ColoredBrush), or none given
 * (Unspecified), in which case a merged style keeps the other side's.
 */
interface Brush {
    /** This brush, or the fallback's when this one is Unspecified. */
    fun orElse(fallback: () -> Brush): Brush = if (this != Unspecified) this else fallback()

    companion object {
        // A single shared instance compared by identity, so only this object counts as
        // unspecified.
        val Unspecified: Brush = object : Brush {}
    }
}

/** A solid colour (ARGB) drawn with the given alpha; a NaN alpha means none given. */
data class ColoredBrush(val color: Int, val alpha: Float) : Brush

/** The alpha, or the fallback's when it is not given (NaN). */
fun applyAlpha(alpha: Float, fallback: () -> Float): Float = if (alpha.isNaN()) fallback() else alpha
