package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings file, registered as a service by MedicalApplication.
 */
class AppPreferences(context: Context) {
    val context: Context = context.applicationContext

    val preferences: SharedPreferences =
        this.context.getSharedPreferences("app preferences", Context.MODE_PRIVATE)
}
