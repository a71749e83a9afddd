package app.content3

import android.content.Context
import androidx.lifecycle.y_2

/**
 * A single value shared by the whole process, so the last context passed in is the one every
 * reader sees.
 */
private val contextLiveData: y_2<Context> = y_2()

/**
 * Throws NullPointerException if read before any context has been passed in.
 */
val y_2<Context>.requireContext: Context
    get() = e()!!

fun getContextLiveData(): y_2<Context> = contextLiveData
