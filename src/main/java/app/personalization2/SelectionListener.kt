/*
 * Callbacks from the step overview; the view and content arguments may be null.
 */
package app.personalization2

import android.view.View

/**
 * A tap on a personalisation step of the overview, and a change of its title.
 */
interface SelectionListener {
    fun onStepSelected(view: View?, position: Int, content: String?)

    fun onTitleChanged(view: View?, title: String)
}
