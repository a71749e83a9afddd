/*
 * Drives Auth0 sign-in, sign-out and profile requests for a screen, and keeps the signed-in user
 * in the session store. fetchProfile chains a userinfo call into a full profile fetch, whose
 * result ProfileFetchCallback hands to saveUser. updateOptIn and updateMarketingOptIn get the
 * stored credentials and patch the user's metadata, and OptInProfileCallback hands the returned
 * profile to updateUser. Both paths end by writing the session store and posting to userInfo,
 * which observers read through getUserInfo. The view model owns the intents channel and cancels it
 * when it is cleared.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import config.AppConfig
import app.data.local.UserSessionProvider
import com.garvirio.personalizationmodule.data.Auth0Repository as CredentialsStore
import auth.storage.AuthPreferences
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.management.ManagementException
import com.auth0.android.management.UsersAPIClient
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.core.entities.UserInformation
import kotlinx.coroutines.channels.Channel

class AuthViewModel @JvmOverloads constructor(private val auth0SampleRepository: CredentialsStore,
                    private val intents: Channel<Intent> = Channel(Channel.UNLIMITED)) : ViewModel() {

    override fun onCleared() {
        // Cancelling closes the channel and drops any intents still buffered, so nothing is
        // delivered after the view model is gone.
        intents.cancel()
        super.onCleared()
    }

    private val userInfo = MutableLiveData<UserInformation>()
    private val statusCode = MutableLiveData<Int>()

    fun loadProfile(context: Context, callback: Callback<UserProfile, Auth0Exception>) {
        auth0SampleRepository.credentialsManager
                .getCredentials(object : Callback<Credentials, CredentialsManagerException> {
                    override fun onSuccess(payload: Credentials) {
                        // The credentials are saved again before use, so the stored copy matches
                        // the token that the users client is built with.
                        auth0SampleRepository.saveNewCredentials(payload)
                        val client = auth0SampleRepository.initUsersAPIClient(payload.accessToken)
                        // With no stored user, the id sent in the update is an empty string.
                        val userId = UserSessionProvider.getUserSession().getUserInformation()?.id
                                ?: ""

                        // The metadata held in preferences is sent as the user's app metadata, or
                        // an empty map when none is stored. The update result, like a credentials
                        // failure, goes to the caller's callback.
                        val userRequest = client.updateMetadata(userId, getAppMetadata(context) ?: mapOf())
                        userRequest.start(callback as Callback<UserProfile, ManagementException>)
                    }

                    override fun onFailure(error: CredentialsManagerException) {
                        callback.onFailure(error)
                    }
                })
    }

    fun fetchProfile(sessionId: String?) {
        // sessionId serves as the access token for both requests; a null one throws before any
        // request starts.
        auth0SampleRepository.apiClient.userInfo(sessionId!!).start(object : Callback<UserProfile, AuthenticationException> {
            override fun onSuccess(profile: UserProfile) {
                val client = UsersAPIClient(auth0SampleRepository.auth0, sessionId)

                // The second request fetches the full profile by the id that the userinfo call
                // returned; a profile without an id throws here.
                client.getProfile(profile.getId()!!).start(ProfileFetchCallback(this@AuthViewModel))
            }

            override fun onFailure(exception: AuthenticationException) {
                Log.e("getProfil", exception.getDescription())
            }
        })
    }

    /**
     * The information is saved and its user stays the signed-in one; the posted value carries the
     * update.
     */
    fun updateUser(updatedUser: UserInformation) {
        val userSession = UserSessionProvider.getUserSession()
        userSession.saveUserInformation(updatedUser)
        userSession.setUserLanguage(updatedUser.id)
        // postValue may be called off the main thread, as from an Auth0 callback. Observers get
        // the value later on the main thread, and of several quick posts only the last.
        userInfo.postValue(updatedUser)
    }

    fun updateMarketingOptIn(userId: String, mContext: Context, date: String, marketingOptIn: Boolean) {
        // The Auth0 account comes from the shared store for this context, while the credentials
        // come from the injected repository.
        val account = CredentialsStore.getInstance(mContext).auth0
        auth0SampleRepository.credentialsManager.getCredentials(OptInCredentialsCallback(account, marketingOptIn, date, userId, this))
    }

    /**
     * Unlike updateUser, the stored information is updated (its user is stored already), and that
     * user stays the signed-in one.
     */
    fun saveUser(updatedUser: UserInformation) {
        val userSession = UserSessionProvider.getUserSession()
        userSession.updateUserInformation(updatedUser)
        userSession.setUserLanguage(updatedUser.id)
        userInfo.postValue(updatedUser)
    }

    /** The user that updateUser or saveUser stored last. */
    fun getUserInfo(): LiveData<UserInformation> = userInfo

    fun isProfileIncomplete(): Boolean {
        val userInfo = UserSessionProvider.getUserSession().getUserInformation()
        // A stored user without an id counts as incomplete, the same as no stored user at all.
        return userInfo == null || userInfo.id == null
    }

    /**
     * Unlike getUserInfo, this follows the session store itself, so it also reflects writes made
     * outside this view model.
     */
    fun getUserInformation(): LiveData<UserInformation?> {
        val userSession = UserSessionProvider.getUserSession()
        return userSession.observeUserInformation()
    }

    /**
     * May return null; loadProfile sends an empty map in that case.
     */
    fun getAppMetadata(context: Context): Map<String, Any?>?
            = AuthPreferences.getInstance(context).getAuth0MetaData()

    fun getIntents(): Channel<Intent> {
        return intents
    }

    /**
     * A missing analytics map becomes an empty map, as does the one in getUserPreferences.
     */
    fun getUserMetadata(context: Context): Map<String, String?> {
        return AuthPreferences.getInstance(context).getAnalyticsMetaData() ?: emptyMap()
    }

    fun getStatusCode(): MutableLiveData<Int> {
        return statusCode
    }

    fun getUserPreferences(context: Context): Map<String, String?> {
        return AuthPreferences.getInstance(context).getPendoMetaData() ?: emptyMap()
    }

    fun login(activity: Activity, callback: Callback<Credentials, AuthenticationException>?) {
        val parameters: MutableMap<String, String> = HashMap()
        // ui_locales asks for the hosted login page in English, and prompt=login asks the server
        // to show the login form even when a session already exists.
        parameters["ui_locales"] = "en"
        parameters.put("prompt", "login")

        WebAuthProvider
                .login(auth0SampleRepository.auth0)
                .withScheme(activity.resources.getString(R.string.com_auth0_scheme))
                .withAudience(activity.resources.getString(R.string.com_auth0_audience_url))
                .withScope(AppConfig.getInstance().getAuth0Scope())
                .withConnection(AppConfig.getInstance().getAuth0DatabaseName())
                .withParameters(parameters)
                .start(activity, callback!!)
    }

    fun logout(activity: Activity, callback: Callback<Void?, AuthenticationException>?) {
        // With a null callback nothing happens and no logout request is made.
        callback?.let {
            WebAuthProvider.logout(auth0SampleRepository.auth0)
                    .withScheme(activity.resources.getString(R.string.com_auth0_scheme))
                    .start(activity, it)
        }
    }

    fun updateOptIn(date: String, marketingOptIn: Boolean, mContext: Context) {

        // Throws when no user is stored, so call this only after sign-in has saved one.
        val userid = UserSessionProvider.getUserSession().getUserInformation()!!.id
        updateMarketingOptIn(userid, mContext, date, marketingOptIn)

    }


}
