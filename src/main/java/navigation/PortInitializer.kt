package navigation

import android.content.Context

/**
 * 端口初始器
 */
class PortInitializer internal constructor() {

    /**
     * Each call overwrites a shared FavoriteManager lateinit, and must run before that property is
     * first read.
     */
    fun register(context: Context) {
        FavoriteManager.appContext = context
    }

    fun bind(port: ProgressRepository) {
        FavoriteManager.favoritePort = port
    }

    fun bind(port: FavoriteRepository) {
        FavoriteManager.navigationPort = port
    }
}
