/*
 * Passes the tapped row's view along with its index in the list.
 */
package listeners

import android.view.View

/**
 * A tap on a quiz choice row (app.quiz.ui.ChoiceAdapter), with the index of the selected choice.
 */
interface ChoiceClickListener {
    fun onChoiceClicked(view: View, position: Int)
}
