/*
 * Lazily creates one AssessmentPortBinder per holder and always returns that same instance.
 */
package app.assessment

class AssessmentHolder {
    private val binder: AssessmentPortBinder by lazy { AssessmentPortBinder() }

    fun getAssessment(): AssessmentPortBinder = binder
}
