package integration

object IntegrationEntry {
    /**
     * Reading port before register has run throws UninitializedPropertyAccessException.
     */
    lateinit var port: AnalyticsTracker

    /**
     * Each call passes a fresh holder, so registrars are not shared between calls.
     */
    fun integrate(integrate: (IntegrationHolder) -> Unit) {
        integrate(IntegrationHolder())
    }
}
