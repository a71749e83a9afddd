/*
 * Records crashes for the Facebook SDK's crash instrumentation once enable has been called.
 * handleCrash adds the given object to a weak-keyed set, whose entries vanish once the object is
 * otherwise unreachable. When Facebook automatic event logging is on, it then runs
 * ExceptionAnalyzer and saves CrashShield instrument data before calling postCrash. postCrash
 * would rethrow the throwable on the main looper and pass it back to handleCrash, but
 * isReportingAllowed returns false, so it posts nothing.
 */
package app.fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {

    private val shieldedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    private var enabled = false

    fun enable() {
        enabled = true
    }

    fun isReportingAllowed(): Boolean = false


    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }

    fun postCrash(throwable: Throwable?) {
        if (isReportingAllowed()) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    if (isShielded(this)) {
                        return
                    }

                    try {
                        throw RuntimeException(throwable)
                    } catch (caughtThrowable: Throwable) {
                        handleCrash(caughtThrowable, this)
                    }
                }
            })
        }
    }

    fun handleCrash(throwable: Throwable?, obj: Any) {
        if (!enabled) {
            return
        }

        shieldedObjects.add(obj)

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield)
                .save()
        }

        postCrash(throwable)
    }
}
