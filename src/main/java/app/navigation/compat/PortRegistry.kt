/*
 * Global navigationPort holder; reading it before any install throws
 * UninitializedPropertyAccessException.
 */
package app.navigation.compat

object PortRegistry {
    lateinit var navigationPort: NavigationPort

    inline fun configure(integrate: PortHolder.() -> Unit) {
        with(PortHolder(), integrate)
    }
}
