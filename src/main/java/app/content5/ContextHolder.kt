package app.content5

import android.content.Context
import androidx.lifecycle.y_2

val contextLiveData = y_2<Context>()

/**
 * Throws when no context has been set in the holder yet.
 */
fun y_2<Context>.requireContext(): Context = this.e()!!
