/*
 * Holds one process-wide ConstraintLayout reference; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.garvirio.nurseguide.ui.main

import androidx.constraintlayout.widget.ConstraintLayout

object ConstraintLayoutHolder {
    lateinit var constraintLayout: ConstraintLayout
}
