/*
 * A single mutable global, true by default; @JvmStatic lets Java read and set it statically.
 */
package flags

/**
 * Which wheel the next AlphabetWheel shows: the endless letter wheel (true) or the word wheel
 * (false). Set through wheel.WheelConfig by the screen before it inflates its wheel.
 */
object WheelFeatureFlags {
    @JvmStatic
    var isEnabled: Boolean = true
}
