package navigation

class InitializerProvider internal constructor() {
    /**
     * Creates one PortInitializer per provider on the first getInitializer call, and reuses it
     * afterwards.
     */
    private val initializerLazy = lazy { PortInitializer() }

    fun getInitializer(): PortInitializer {
        return initializerLazy.value
    }
}
