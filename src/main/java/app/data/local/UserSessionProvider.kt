package app.data.local

object UserSessionProvider {
    /**
     * Built on first request and then shared, so every caller gets the same UserSessionImpl.
     */
    private val userSessionLazy = lazy { UserSessionImpl() }

    @JvmStatic
    fun getUserSession(): UserSessionStore {
        return userSessionLazy.value
    }

    /** The same session store, under the name the main screen reads it by. */
    @JvmStatic
    fun getInstance(): UserSessionStore = getUserSession()
}
