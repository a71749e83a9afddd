/*
 * Keeps the main screen only weakly, so it can still be collected once destroyed, and lets other
 * code switch its tab by index.
 */
package tabs

import android.app.Activity
import java.lang.ref.WeakReference
import com.elsevier.education.NurseGuideApp.R

/**
 * Switches the main screen's tab from outside it (the search port): type 0 home, 1 search,
 * 2 favourites, 3 settings, as if its tab were tapped. The main screen registers itself as host.
 */
object TabSelection {
    private val tabs = intArrayOf(R.id.home_nav, R.id.search_nav, R.id.favorite_nav, R.id.setting_nav)

    private var hostRef = WeakReference<Activity>(null)

    var host: Activity?
        get() = hostRef.get()
        set(value) {
            hostRef = WeakReference(value)
        }

    @JvmStatic
    fun select(type: Int) {
        // An index outside 0..3, or a missing host, does nothing. For example, select(2) clicks
        // favorite_nav.
        if (type in tabs.indices) host?.findViewById<android.view.View>(tabs[type])?.performClick()
    }
}
