/*
 * Holds one shared Context in a LiveData; reading requireContext before any value is set throws
 * NullPointerException.
 */
package app.content3

import android.content.Context
import androidx.lifecycle.MutableLiveData

private val contextLiveData: MutableLiveData<Context> = MutableLiveData()

val MutableLiveData<Context>.requireContext: Context
    get() = value!!

fun getContextLiveData(): MutableLiveData<Context> = contextLiveData
