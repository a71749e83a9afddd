/*
 * Hands out one PortRegistrar, created lazily on first getPort call.
 */
package integration

class IntegrationHolder {
    private val registrar: PortRegistrar by lazy { PortRegistrar() }

    fun getPort(): PortRegistrar = registrar
}
