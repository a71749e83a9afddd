/*
 * Installs a process-wide uncaught exception handler that saves SDK-related crashes as report
 * files and then passes every exception on to the handler installed before it. enable uploads
 * stored reports when automatic event logging is on, and installs the handler at most once under
 * the companion's lock.
 */
package crashreport

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

class CrashReporter private constructor(
    private val handler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only SDK-related throwables are analyzed and saved; the previous handler still runs
        // afterwards for every exception.
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }
        handler?.uncaughtException(t, e)
    }

    companion object CrashReporterSetup {
        private val TAG = CrashReporter::class.java.canonicalName
        private var instance: CrashReporter? = null

        @Synchronized
        fun enable() {
            // This runs before the duplicate check, so every call to enable may trigger an upload.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCrashReports()
            }

            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            // Keeping the old default lets crashes still reach it through handler.
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReporter(oldHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCrashReports() {
            if (Utility.isDataProcessingRestricted())
                return

            val reports = InstrumentUtility.listExceptionReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid() }
                .sortedWith { x, y -> x.compareTo(y) }

            // at most five reports are sent per request
            val requestData = JSONArray()
            // Example: eight valid reports give min(8, 5) = 5, so indices 0 to 4 are sent.
            for (i in 0 until min(reports.size, 5)) {
                requestData.put(reports[i])
            }

            fun handleResponse(validReports: List<InstrumentData>, response: GraphResponse) {
                try {
                    // On an error, a missing body or a JSONException, the reports stay on disk for
                    // a later attempt.
                    if (response.error == null && (response.jsonObject?.getBoolean("success") == true)) {
                        for (report in validReports) {
                            report.clear()
                        }
                    }
                } catch (e: JSONException) {
                    /* no op */
                }
            }

            InstrumentUtility.sendReports("crash_reports", requestData) { response ->
                handleResponse(reports, response)
            }
        }
    }
}
