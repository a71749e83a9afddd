/*
 * Each setter writes process-wide state, viewedTitles or the WheelFeatureFlags flag, so it must
 * run before the wheel is inflated. The remaining setters only forward to these two.
 */
package wheel

import app.state.viewedTitles
import flags.WheelFeatureFlags

/**
 * Sets up the wheel that a screen inflates next: its entries (read by AlphabetWheel from
 * app.state.viewedTitles) and whether it is the letter wheel or the word wheel.
 */
class WheelConfig {
    fun setItems(items: List<String>) {
        // Copies the list, so later changes to the caller's list never reach the wheel.
        viewedTitles = ArrayList(items)
    }

    fun setLetters(letters: ArrayList<String>) = setItems(letters)

    fun setEnabled(enabled: Boolean) {
        WheelFeatureFlags.isEnabled = enabled
    }

    fun setAlphabetical(alphabetical: Boolean) = setEnabled(alphabetical)

    fun setIndexEnabled(enabled: Boolean) = setEnabled(enabled)
}
