/*
 * userIdSource is lateinit, so reading it before register(source) runs throws, and a later
 * register replaces it. register(configure) and binder() both hand out this same object.
 */
package indicator

import session.UserIdSource

/**
 * Holds the user-id source that MedicalApplication registers for the new-content indicator;
 * the indicator repository stores viewed content under that user id.
 */
object ModuleRegistry {
    lateinit var userIdSource: UserIdSource
        private set

    fun register(configure: (ModuleRegistry) -> Unit) {
        configure(this)
    }

    fun binder(): ModuleRegistry = this

    fun register(source: UserIdSource) {
        userIdSource = source
    }
}
