/*
 * Shares a Context through LiveData; requireContext throws until a value is set.
 */
package app.content5

import android.content.Context
import androidx.lifecycle.MutableLiveData

val contextLiveData = MutableLiveData<Context>()

fun MutableLiveData<Context>.requireContext(): Context = this.value!!
