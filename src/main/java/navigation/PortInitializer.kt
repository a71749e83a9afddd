package navigation

import android.content.Context

/**
 * 端口初始器
 */
class PortInitializer internal constructor() {

    /**
     * Each init call overwrites a shared top-level lateinit, and must run before that property is
     * first read.
     */
    fun initAppContext(context: Context) {
        appContext = context
    }

    fun initFavoritePort(port: ProgressRepository) {
        favoritePort = port
    }

    fun initNavigationPort(port: FavoriteRepository) {
        navigationPort = port
    }
}
