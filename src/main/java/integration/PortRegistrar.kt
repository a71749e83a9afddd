package integration

class PortRegistrar {
    fun attachPort(port: AnalyticsTracker) {
        // Sets the package-level port; calling again replaces the earlier tracker.
        integration.port = port
    }
}
