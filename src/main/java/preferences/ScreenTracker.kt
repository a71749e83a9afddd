/*
 * trackScreen compares the name with the last one stored, records the new name, then logs a
 * Firebase screen-view event with it. register must run first, since appPreferences is lateinit.
 */
package preferences

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen-view analytics. The last tracked screen is kept in the registered AppPreferences, so
 * a screen shown again right after itself is logged once unless repeat is true.
 */
object ScreenTracker {
    private lateinit var appPreferences: AppPreferences

    fun register(configure: (ScreenTracker) -> Unit) {
        configure(this)
    }

    fun binder(): ScreenTracker = this

    fun register(preferences: AppPreferences) {
        appPreferences = preferences
    }

    @JvmStatic
    fun getInstance(): ScreenTracker = this

    fun trackScreen(screenName: String, repeat: Boolean) {
        val preferences = appPreferences.preferences
        // For example, tracking "Home" twice with repeat false logs it once. The stored name
        // survives a restart, so the same check also applies to the first screen after relaunch.
        if (!repeat && preferences.getString(LAST_SCREEN, null) == screenName) return
        preferences.edit().putString(LAST_SCREEN, screenName).apply()
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        FirebaseAnalytics.getInstance(appPreferences.context)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    private const val LAST_SCREEN = "last tracked screen"
}
