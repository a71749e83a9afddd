/*
 * Single-method callback, usable as a lambda, for the toolbar's info icon.
 */
package tc

import reference.Reference2

/**
 * Called by AppToolBar when its info icon is tapped, with the screen's reference (or null).
 */
fun interface OnReferenceClickListener {
    fun onReferenceClick(reference: Reference2?)
}
