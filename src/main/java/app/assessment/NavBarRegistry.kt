package app.assessment

import androidx.constraintlayout.widget.ConstraintLayout

object NavBarRegistry {
    /**
     * Never read here, so this lazy binder is never created.
     */
    private val navBar: NavBarBinder by lazy { NavBarBinder() }

    fun bindNavBar(layout: ConstraintLayout) {
        // The layout is accepted but not kept.
    }
}
