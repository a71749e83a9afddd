/*
 * Keeps one PersonalizationService for the whole process. Because the field is lateinit, a
 * register call must come before any getService call, which throws until the field is set.
 */
package app.personalization

/**
 * Holds the personalisation service that MedicalApplication registers; the personalisation and
 * sign-in screens read it through getService().
 */
object AnalyticsProvider {
    private lateinit var service: PersonalizationService

    fun register(configure: (AnalyticsProvider) -> Unit) {
        configure(this)
    }

    fun binder(): AnalyticsProvider = this

    fun register(service: PersonalizationService) {
        this.service = service
    }

    fun getService(): PersonalizationService = service
}
