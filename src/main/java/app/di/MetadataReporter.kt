/*
 * Copies each metadata entry to a Firebase user property named by its key. The analytics instance
 * is fetched once for the whole loop, and the map's iteration order sets the order of calls.
 */
package app.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports the user's profile metadata to analytics as user properties; entries without a key or
 * a value are skipped.
 */
object MetadataReporter {
    fun report(context: Context, metadata: Map<String?, String?>) {
        val analytics = FirebaseAnalytics.getInstance(context)
        for ((key, value) in metadata) {
            if (key != null && value != null) analytics.setUserProperty(key, value)
        }
    }
}
