/*
 * Receiver type for configure blocks, exposing an AppConfigurator that is created lazily on first
 * access.
 */
package app.bootstrap

class ConfiguratorHolder {
    val configurator: AppConfigurator by lazy { AppConfigurator() }
}
