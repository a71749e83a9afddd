/*
 * Stores the given AnalyticsSink in AssessmentRegistry's shared assessmentPort, replacing any
 * earlier sink.
 */
package app.assessment

class AssessmentPortBinder {
    fun bindPort(port: AnalyticsSink) {
        AssessmentRegistry.assessmentPort = port
    }
}
