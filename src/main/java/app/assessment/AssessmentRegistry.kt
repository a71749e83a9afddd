/*
 * Holds one shared AnalyticsSink, and reading it before bindPort sets it throws; configure passes
 * a new AssessmentHolder to the callback.
 */
package app.assessment

object AssessmentRegistry {
    lateinit var assessmentPort: AnalyticsSink

    fun configure(integrate: (AssessmentHolder) -> Unit) { integrate(AssessmentHolder()) }
}
