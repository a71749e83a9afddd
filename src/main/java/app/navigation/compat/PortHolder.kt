/*
 * Receiver for PortRegistry.configure blocks; navigator is created lazily on first access.
 */
package app.navigation.compat

class PortHolder {
    val navigator by lazy { PortInstaller() }
}
