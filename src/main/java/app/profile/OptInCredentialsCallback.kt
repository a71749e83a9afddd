/*
 * Handles the credentials that updateMarketingOptIn requests. With the access token it builds a
 * users client, patches two metadata fields of the given user and passes the result to
 * OptInProfileCallback, which updates the view model. A credentials failure is only logged, so the
 * caller is never told of it.
 */
package app.profile

import android.util.Log
import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.management.UsersAPIClient
import com.auth0.android.result.Credentials

class OptInCredentialsCallback(private val account: Auth0,
                               private val marketingOptIn: Boolean,
                               private val date: String,
                               private val userId: String,
                               private val viewModel: AuthViewModel) : Callback<Credentials, CredentialsManagerException> {
    override fun onFailure(error: CredentialsManagerException) {
        Log.e("onFailure", error.toString())
    }

    override fun onSuccess(payload: Credentials) {
        val accessToken = payload.accessToken
        // Creating a new Auth0 API client
        val usersClient = UsersAPIClient(account, accessToken)

        // Only these two keys are sent, and the date string goes out as given, unchecked.
        val options = HashMap<String, Any>()
        options["marketing_opt_in"] = marketingOptIn
        options["opt-in_ask_me_later_date"] = date
        // The account passed in, not the credentials, decides which Auth0 domain the update is
        // sent to.
        usersClient.updateMetadata(userId, options).start(OptInProfileCallback(viewModel))
    }
}
