/*
 * Holds a horizontal scale and skew for text, compared by value over both fields, with one shared
 * default of scale 1 and skew 0.
 */
package app.graphics

internal class TextGeometricTransform(
    val scaleX: Float = 1f,
    val skewX: Float = 0f,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        if (scaleX != other.scaleX) return false
        return skewX == other.skewX
    }

    override fun hashCode(): Int {
        return scaleX.hashCode() * 31 + skewX.hashCode()
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        /**
         * getDefault returns this one instance each time instead of building a new object.
         */
        private val DEFAULT = TextGeometricTransform(1f, 0f)

        fun getDefault() = DEFAULT
    }
}
