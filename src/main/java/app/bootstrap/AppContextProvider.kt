package app.bootstrap

import android.content.Context
import ports.NavigationPort

/**
 * The application context instance, set at startup.
 */
lateinit var appContext: Context

/**
 * The navigation port implementation for navigating to different screens.
 */
lateinit var navigationPort: NavigationPort

/**
 * The holder is discarded afterwards, so only the package-level properties it sets outlive the
 * call.
 */
fun configure(integrate: ConfiguratorHolder.() -> Unit) {
    ConfiguratorHolder().integrate()
}
