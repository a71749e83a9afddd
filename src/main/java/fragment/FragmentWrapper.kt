package fragment

import android.app.Activity
import android.app.Fragment
import android.content.Intent

/**
 * Each constructor sets exactly one of the two properties, so one is always non-null and the other
 * always null.
 */
class FragmentWrapper {
    /**
     * Returns the underlying Framework [Fragment], if there is one, or null otherwise.
     */
    var frameworkFragment: Fragment? = null
        private set
    /**
     * Returns the underlying [androidx.fragment.app.Fragment], if there is one,
     * or null otherwise.
     */
    var supportFragment: androidx.fragment.app.Fragment? = null
        private set

    constructor(fragment: Fragment) {
        frameworkFragment = fragment
    }

    constructor(fragment: androidx.fragment.app.Fragment) {
        supportFragment = fragment
    }

    val activity: Activity?
        get() = if (supportFragment != null) supportFragment?.activity else frameworkFragment?.activity

    /**
     * Forwards to whichever fragment was wrapped. The support fragment is checked first, matching
     * the order used by activity.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (supportFragment != null) {
            supportFragment?.startActivityForResult(intent, requestCode)
        } else {
            frameworkFragment?.startActivityForResult(intent, requestCode)
        }
    }
}
