/*
 * install stores the port in PortRegistry.navigationPort, overwriting any earlier one.
 */
package app.navigation.compat

class PortInstaller {
    fun install(port: NavigationPort) {
        PortRegistry.navigationPort = port
    }
}
