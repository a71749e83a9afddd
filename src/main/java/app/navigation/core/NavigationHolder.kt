/*
 * Receiver for NavigationRegistry.configure blocks; navigator is created lazily on first access.
 */
package app.navigation.core

class NavigationHolder {
    val navigator by lazy { NavigationInstaller() }
}
