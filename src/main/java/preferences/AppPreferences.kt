/*
 * Wraps one private SharedPreferences file, opened through the application context so that holding
 * this object does not keep an activity alive.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings file, registered as a service by MedicalApplication. It keeps a flag per
 * content key (a content category or a new chapter), which the content sync switches on and off.
 */
class AppPreferences(context: Context) {
    val context: Context = context.applicationContext

    val preferences: SharedPreferences =
        this.context.getSharedPreferences("app preferences", Context.MODE_PRIVATE)

    /**
     * True for any stored value, including false, so a disabled flag still counts as present.
     */
    fun hasConstantKey(key: String): Boolean = preferences.contains(key)

    fun setFlagEnabled(key: String, enabled: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key, enabled).apply()
    }
}
