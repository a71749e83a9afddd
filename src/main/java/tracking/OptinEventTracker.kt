/*
 * Singleton that each personalisation step calls to advance the flow; every call forwards its
 * arguments to one navigation method of the registered host. The host is held weakly. Until it is
 * registered, or after it is collected, every call silently does nothing. finish also needs the
 * host to implement PersonalisationCallback; otherwise it does nothing.
 */
package tracking

import android.os.Bundle
import callbacks.PersonalisationCallback
import java.lang.ref.WeakReference
import navigator.PersonalisationNavigator

/**
 * Moves the personalisation flow on from its steps to the next one, through the host screen that
 * utils.ActivityReadyNotifier registered: opt-in, then complete profile, then the step overview
 * and its steps, then the congratulation, then the main screen.
 */
class OptinEventTracker private constructor() {
    private var hostRef = WeakReference<PersonalisationNavigator>(null)

    var host: PersonalisationNavigator?
        get() = hostRef.get()
        set(value) {
            hostRef = WeakReference(value)
        }

    /** Opt-in chosen: the profile is completed next. */
    fun send(args: Bundle) {
        host?.showCompleteProfile(args)
    }

    /** Profile completed: the step overview. */
    fun trackProfileCompletion(args: Bundle) {
        host?.showPersonalization(args)
    }

    /** A step of the overview opened. */
    fun trackStepSelected(args: Bundle) {
        host?.showPersonalizationContent(args)
    }

    /** All steps answered: the congratulation. */
    fun track(args: Bundle) {
        host?.showCongratulation(args)
    }

    /** The flow is over: the main screen. */
    fun finish() {
        (host as? PersonalisationCallback)?.navigateToMain()
    }

    companion object {
        @JvmField
        val instance = OptinEventTracker()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getInstance() = instance
    }
}
