/*
 * Holds process-wide services. The register overloads fill three late-initialised slots, chosen by
 * argument type, and the accessors return them. register(configure) just passes this object to the
 * lambda, and repositories() and services() both return the same object, so setup code can be
 * written as groups. userDao asks the database for a DAO on every call.
 */
package core

import datasource.ContentSource
import dao.UserDao
import database.AppUserDatabase
import preferences.AppPreferences

/**
 * The data services MedicalApplication registers: the content repository, the app preferences
 * (which keep the content flags) and the user database. The session store and the content facade (app.data.local) read them here.
 * Reading one before it is registered throws UninitializedPropertyAccessException.
 */
object DataLocator {
    private lateinit var contentRepository: ContentSource
    private lateinit var userDatabase: AppUserDatabase
    /**
     * Public to read, but it can only be set through register(preferences).
     */
    lateinit var preferences: AppPreferences
        private set

    fun register(configure: (DataLocator) -> Unit) {
        configure(this)
    }

    fun repositories(): DataLocator = this

    fun services(): DataLocator = this

    fun register(repository: ContentSource) {
        contentRepository = repository
    }

    fun register(preferences: AppPreferences) {
        this.preferences = preferences
    }

    fun register(database: AppUserDatabase) {
        userDatabase = database
    }

    fun contentDao(): ContentSource = contentRepository

    /** The content flags (one per content key) are kept in the app preferences. */
    fun checkDao(): AppPreferences = preferences

    fun userDao(): UserDao = userDatabase.getUserInfoDao()
}
