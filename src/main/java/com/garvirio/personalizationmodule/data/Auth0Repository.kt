/*
 * Builds one Auth0 account from the token and language given by AnalyticsProvider, along with an
 * authentication client and a credentials manager that stores its data in shared preferences.
 * Callers reach the shared instance through getInstance, then build user API clients from an
 * access token or save renewed credentials.
 */
package com.garvirio.personalizationmodule.data

import android.content.Context

import app.personalization.AnalyticsProvider

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.management.UsersAPIClient
import com.auth0.android.result.Credentials

/**
 * -- Repository to handle Auth0 communication and functionalities --
 */
class Auth0Repository(context: Context) {

    /**
     * The token and language are read once, when the repository is constructed.
     */
    val auth0 = Auth0(
        AnalyticsProvider.getService().getToken(),
        AnalyticsProvider.getService().getLanguage(context)
    )
    val apiClient = AuthenticationAPIClient(auth0)
    val credentialsManager = SecureCredentialsManager(context, apiClient, SharedPreferencesStorage(context))

    /**
     * Init the UsersAPIClient to make Auth0 API calls
     */
    fun initUsersAPIClient(accessToken: String?): UsersAPIClient =
        UsersAPIClient(auth0, accessToken!!)

    /**
     * Save new credential from future Token renew
     */
    fun saveNewCredentials(credentials: Credentials?) =
        credentialsManager.saveCredentials(credentials!!)

    companion object {
        // Volatile makes the assigned instance visible to other threads before they enter the
        // synchronized block.
        @Volatile
        private var instance: Auth0Repository? = null

        fun getInstance(context: Context): Auth0Repository =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads from each creating an
                // instance. Only the first caller's context is used, and later contexts are
                // ignored.
                instance ?: Auth0Repository(context).also {
                    instance = it
                }
            }
    }
}
