package app.assessment

class AssessmentHolder {
    /**
     * Created on first access only, so an unused holder builds no binder.
     */
    val assessment: AssessmentPortBinder by lazy { AssessmentPortBinder() }
}
