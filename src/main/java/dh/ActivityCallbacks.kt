/*
 * Each function hands the same MainActivity to one registry: its class to PushRegistrar, and the
 * instance itself to IntegrationHost, FavoriteManager, PortRegistry and TabSelection.
 * TabSelection.host keeps that instance until another call replaces it.
 */
package dh

import app.integration.IntegrationHost
import app.navigation.compat.PortRegistry
import com.garvirio.nurseguide.ui.main.MainActivity
import navigation.FavoriteManager
import push.PushRegistrar
import tabs.TabSelection

/**
 * Installs the main screen where the other screens find it: as the push target, as the article
 * navigator of the article lists, as the navigation port of the favourites and glossary screens,
 * and as the tab host of the search port.
 */
object ActivityCallbacks {
    fun registerNotifications(activity: MainActivity) {
        PushRegistrar.targetClass = activity.javaClass
    }

    fun registerDeepLinks(activity: MainActivity) {
        IntegrationHost.integrate { it.instance.install(activity) }
    }

    fun registerSession(activity: MainActivity) {
        // The cast needs MainActivity to implement navigation.FavoriteRepository, or it throws
        // ClassCastException.
        FavoriteManager.register { it.binder().bind(activity as navigation.FavoriteRepository) }
    }

    fun registerTabs(activity: MainActivity) {
        PortRegistry.configure { navigator.install(activity) }
        TabSelection.host = activity
    }
}
