/*
 * A single top-level instance gives a fixed app name and a version that is fetched from
 * ModuleRegistry.userIdSource on every access, never cached.
 */
package common

import indicator.ModuleRegistry

/**
 * The app's entry in the new-content data (assets/Content.json) and the content version the
 * current user has reached, which ContentViewModel reads.
 */
class AppSettings {
    val appName: String? = "ENEA_UK"

    val version: Int
        get() = ModuleRegistry.userIdSource.getNewContentVersion()
}

val appSettings = AppSettings()
