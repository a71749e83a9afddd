/*
 * Forwards a ConstraintLayout to NavBarRegistry.bindNavBar, and nothing in this class stores it.
 */
package app.assessment

import androidx.constraintlayout.widget.ConstraintLayout

class NavBarBinder {
    fun bindNavBar(navBar: ConstraintLayout) {
        NavBarRegistry.bindNavBar(navBar)
    }
}
