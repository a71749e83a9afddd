package integration

class PortRegistrar {
    fun register(port: AnalyticsTracker) {
        // Sets IntegrationEntry.port; calling again replaces the earlier tracker.
        IntegrationEntry.port = port
    }
}
