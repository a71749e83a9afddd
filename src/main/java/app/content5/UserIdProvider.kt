/*
 * Reads the signed-in user's id from the session and looks up that user's stored content version.
 */
package app.content5

import android.content.Context
import app.data.local.UserSessionProvider
import auth.storage.AuthPreferences
import session.UserIdSource

class UserIdProvider(private val context: Context) : UserIdSource {
    override fun getUserId(): String? {
        return UserSessionProvider.getUserSession().getUserInformation()?.id
    }

    override fun getNewContentVersion(): Int {
        // Without a user id the version defaults to 1; otherwise the stored value for that id is
        // returned.
        return if (UserSessionProvider.getUserSession().getUserInformation()?.id != null) {
            AuthPreferences.getInstance(context).getNewContentVersion(UserSessionProvider.getUserSession().getUserInformation()?.id)
        } else {
            1
        }
    }
}
