package navigation

class InitializerProvider internal constructor() {
    /**
     * Creates one PortInitializer per provider on the first binder call, and reuses it
     * afterwards.
     */
    private val initializerLazy = lazy { PortInitializer() }

    fun binder(): PortInitializer {
        return initializerLazy.value
    }
}
