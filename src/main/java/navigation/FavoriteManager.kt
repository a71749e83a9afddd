@file:JvmName("FavoriteManager")

package navigation

import android.content.Context

/**
 * Reading any of these before it is set throws UninitializedPropertyAccessException.
 */
lateinit var appContext: Context

lateinit var favoritePort: ProgressRepository

lateinit var navigationPort: FavoriteRepository

fun configure(integrate: InitializerProvider.() -> Unit) {
    InitializerProvider().apply { integrate() }
}
