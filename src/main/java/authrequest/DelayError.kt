package authrequest

import com.auth0.android.Auth0Exception

/**
 * A profile request that got no answer in time.
 */
class DelayError(message: String) : Auth0Exception(message)
