package com.garvirio.personalizationmodule.data

import android.content.Context

import app.personalization.AnalyticsProvider

import com.auth0.android.result.Credentials

import q4.i_2
import q4.j_2

/**
 * -- Repository to handle Auth0 communication and functionalities --
 */
class Auth0Repository(context: Context) {

    /**
     * Built once per instance, from the client id and domain read at construction time.
     */
    val auth0 = o4.a_2(
        AnalyticsProvider.getService().getToken(),
        AnalyticsProvider.getService().getLanguage(context)
    )
    private val authenticationAPIClient = p4.a_2(auth0)
    val credentialsManager = i_2(context, authenticationAPIClient, j_2(context))

    /**
     * Init the UsersAPIClient to make Auth0 API calls
     */
    fun initUsersAPIClient(accessToken: String?): s4.b_2 =
        s4.b_2(auth0, accessToken!!)

    /**
     * Save new credential from future Token renew
     */
    fun saveNewCredentials(credentials: Credentials?) =
        credentialsManager.o(credentials!!)

    companion object {
        @Volatile
        private var instance: Auth0Repository? = null

        // Double-checked lazy singleton. Only the context passed on the first call is used, and
        // later contexts are ignored.
        fun getInstance(context: Context): Auth0Repository =
            instance ?: synchronized(this) {
                // Checked again inside the lock so two threads racing past the first check build
                // only one instance.
                instance ?: Auth0Repository(context).also {
                    instance = it
                }
            }
    }
}
