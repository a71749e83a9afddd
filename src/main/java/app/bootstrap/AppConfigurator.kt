package app.bootstrap

import android.content.Context
import ports.NavigationPort

class AppConfigurator {
    /**
     * Stores the context in the package-level lateinit appContext; reading it before this call
     * throws.
     */
    fun configureContext(context: Context) {
        appContext = context
    }

    fun configureNavigationPort(port: NavigationPort) {
        navigationPort = port
    }
}
