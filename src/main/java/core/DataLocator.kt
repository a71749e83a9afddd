package core

import app.data.local.ContentDao
import dao.UserDao
import database.AppUserDatabase
import preferences.AppPreferences

/**
 * The data services MedicalApplication registers: the content repository, the app preferences and
 * the user database. The session store and the content facade (app.data.local) read them here.
 * Reading one before it is registered throws UninitializedPropertyAccessException.
 */
object DataLocator {
    private lateinit var contentRepository: ContentDao
    private lateinit var userDatabase: AppUserDatabase
    lateinit var preferences: AppPreferences
        private set

    fun register(configure: (DataLocator) -> Unit) {
        configure(this)
    }

    fun repositories(): DataLocator = this

    fun services(): DataLocator = this

    fun register(repository: ContentDao) {
        contentRepository = repository
    }

    fun register(preferences: AppPreferences) {
        this.preferences = preferences
    }

    fun register(database: AppUserDatabase) {
        userDatabase = database
    }

    fun contentDao(): ContentDao = contentRepository

    /** The content flags (one per content key) live in the content database too. */
    fun checkDao(): ContentDao = contentRepository

    fun userDao(): UserDao = userDatabase.getUserInfoDao()
}
