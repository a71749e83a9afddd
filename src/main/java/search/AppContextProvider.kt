package search

import android.content.Context

/**
 * Holds the application context that MedicalApplication registers for the search module; the
 * search database is opened with it.
 */
object AppContextProvider {
    private lateinit var context: Context

    fun register(configure: (AppContextProvider) -> Unit) {
        configure(this)
    }

    fun binder(): AppContextProvider = this

    fun register(context: Context) {
        this.context = context
    }

    fun getContext(): Context = context
}
