/*
 * install stores the port in NavigationRegistry.port, overwriting any earlier one.
 */
package app.navigation.core

class NavigationInstaller {
    fun install(port: NavigationPort) {
        NavigationRegistry.port = port
    }
}
