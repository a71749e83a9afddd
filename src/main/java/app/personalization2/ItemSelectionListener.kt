/*
 * Implementers receive the tapped view, which may be null, and either a title or a position.
 */
package app.personalization2

import android.view.View

/**
 * A choice among a personalisation step's items: its title, or an event at its position.
 */
interface ItemSelectionListener {
    fun onItemSelected(view: View?, title: String)

    fun onItemEvent(view: View?, position: Int, title: String?)
}
