/*
 * Registers the given activity as the tracker's host. An activity that is not a
 * PersonalisationNavigator clears the host instead, so later tracker calls do nothing.
 */
package utils

import android.app.Activity
import navigator.PersonalisationNavigator
import tracking.OptinEventTracker

/**
 * Called by the personalisation screen once its first step is placed: it becomes the host that
 * the steps' tracker moves the flow through.
 */
object ActivityReadyNotifier {
    fun notifyReady(activity: Activity) {
        OptinEventTracker.instance.host = activity as? PersonalisationNavigator
    }
}
