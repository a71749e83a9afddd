/*
 * Global port holder; reading it before any install throws UninitializedPropertyAccessException.
 */
package app.navigation.core

object NavigationRegistry {
    lateinit var port: NavigationPort

    inline fun configure(integrate: NavigationHolder.() -> Unit) {
        with(NavigationHolder(), integrate)
    }
}
