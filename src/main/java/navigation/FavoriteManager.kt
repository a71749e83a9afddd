package navigation

import android.content.Context

/**
 * Holds what the favourites screens read: the application context and the content lookups that
 * MedicalApplication registers, and the navigation port of the main screen. Reading any of these
 * before it is set throws UninitializedPropertyAccessException.
 */
object FavoriteManager {
    lateinit var appContext: Context

    lateinit var favoritePort: ProgressRepository

    lateinit var navigationPort: FavoriteRepository

    fun register(integrate: (InitializerProvider) -> Unit) {
        integrate(InitializerProvider())
    }
}
