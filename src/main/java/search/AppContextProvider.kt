/*
 * A process-wide singleton holding two lateinit values, a Context and a SearchDelegate.
 * register(context) and bind must run before getContext or instance is read, or Kotlin throws
 * UninitializedPropertyAccessException; register(configure) hands this object to a block so both
 * can be set in one place.
 */
package search

import android.content.Context
import app.search.SearchDelegate

/**
 * Holds the application context and the search delegate that MedicalApplication registers for the
 * search module; the search database is opened with the context, and the search screens reach
 * the content through the delegate (instance).
 */
object AppContextProvider {
    private lateinit var context: Context

    lateinit var instance: SearchDelegate

    fun register(configure: (AppContextProvider) -> Unit) {
        configure(this)
    }

    fun binder(): AppContextProvider = this

    fun register(context: Context) {
        this.context = context
    }

    fun bind(delegate: SearchDelegate) {
        instance = delegate
    }

    fun getContext(): Context = context
}
