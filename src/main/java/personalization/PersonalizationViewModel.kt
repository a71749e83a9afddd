/*
 * Connects the personalisation screens to two stores: a MetaDataStore that holds user, Auth0,
 * analytics and Pendo metadata maps, and the analytics service from
 * AnalyticsProvider.getService(), which holds flags and the profile. Most write methods read,
 * merge and save: they fetch the stored map, or a new one when there is none, putAll the new
 * entries so incoming keys win, and save the map back. Sync methods read one stored map and push
 * it to the service. The aliases at the end map the screens' names onto these methods and add no
 * behaviour.
 */
package personalization

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.personalization.AnalyticsProvider
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.personalizationmodule.data.Auth0Repository
import com.garvirio.personalizationmodule.data.MetaDataStore
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import model.ConfigStore

class PersonalizationViewModel(
    private val personalizationRepository: MetaDataStore,
    private val auth0SampleRepository: Auth0Repository
) : ViewModel() {

    // Runs the Auth0 web logout flow with the app's scheme when a callback is given
    fun login(activity: Activity, callback: Callback<Void?, AuthenticationException>?) {
        // The redirect scheme is read from the com_auth0_scheme string resource, and the outcome
        // of the flow is reported only through the callback.
        callback?.let {
            WebAuthProvider.logout(auth0SampleRepository.auth0)
                .withScheme(activity.resources.getString(R.string.com_auth0_scheme))
                .start(activity, it)
        }
    }

    /**
     * Starts false and accepts null; setAuthenticated and its aliases are its only writers here.
     */
    private val authenticatedState = MutableLiveData<Boolean>(false)
    
    /**
     * Writes the name to three places: the service's profile object, the user metadata map and the
     * Auth0 metadata map, and the two maps are saved separately. Example: given "A" and family "B"
     * turn a stored {"given_name":"X","plan":1} into
     * {"given_name":"A","plan":1,"family_name":"B"}.
     */
    fun updateUserName(context: Context, givenName: String, familyName: String) {
        val userMeta = personalizationRepository.getUserMetaData(context = context) ?: HashMap()
        val nameMeta = HashMap<String, Any?>()
        val auth0Meta = personalizationRepository.getAuth0MetaData(context = context) ?: mutableMapOf()
        val profile = AnalyticsProvider.getService().getConfig()
        profile.setGivenName(givenName)
        profile.setFamilyName(familyName)

        nameMeta["given_name"] = givenName
        nameMeta["family_name"] = familyName
        // putAll replaces any existing given_name and family_name values and keeps every other
        // key.
        userMeta.putAll(nameMeta)
        auth0Meta.putAll(nameMeta)
        personalizationRepository.saveUserMetaData(context, userMeta)

        personalizationRepository.saveAuth0MetaData(context, auth0Meta)
    }

    /**
     * Only marketing_opt_in is merged, and only into the Auth0 map; the user metadata map stays as
     * it is.
     */
    fun setMarketingOptIn(context: Context, optedIn: Boolean) {
        val optInMap = HashMap<String, Any?>()
        optInMap["marketing_opt_in"] = optedIn
        val auth0Map = personalizationRepository.getAuth0MetaData(context) ?: mutableMapOf()
        auth0Map.putAll(optInMap)
        personalizationRepository.saveAuth0MetaData(context, auth0Map)
    }

    /**
     * This and the next two setters each pass the flag straight to one service setter:
     * setCompleted, setEnabled and setVisible in that order.
     */
    fun setAnalyticsEnabled(context: Context, enabled: Boolean) {
        val service = AnalyticsProvider.getService()
        service.setCompleted(context, enabled)
    }

    fun setPersonalizationEnabled(context: Context, enabled: Boolean) {
         val service = AnalyticsProvider.getService()
        service.setEnabled(context, enabled)
    }

    fun setMarketingEnabled(context: Context, enabled: Boolean) {
        val service = AnalyticsProvider.getService()
        service.setVisible(context, enabled)
    }

    /**
     * Passes the stored Pendo map, which may be null, to the service's updatePreferences; nothing
     * is saved locally.
     */
    fun syncPendoMetaData(context: Context) {
        val pendoMetaData = personalizationRepository.getPendoMetaData(context = context)
        val service = AnalyticsProvider.getService()
        service.updatePreferences(context, pendoMetaData)
    }

    /**
     * The Auth0 map, which may be null, is sent as an event through the service.
     */
    fun syncAuth0MetaData(context: Context) {
        val auth0MetaData = personalizationRepository.getAuth0MetaData(context = context)
        val service = AnalyticsProvider.getService()
        service.sendEvent(context, auth0MetaData)
    }

    /**
     * toMap turns the analytics map into a read-only map, and a missing map is sent as null.
     */
    fun syncAnalytics(context: Context) {
        val analyticsMetaData = getAnalyticsMetaData(context = context)
        val service = AnalyticsProvider.getService()
        service.saveProfile(context, analyticsMetaData?.toMap())
    }

    fun setAuthenticated(isAuthenticated: Boolean?) {
        // LiveData.value may only be set on the main thread, so calling this from another thread
        // throws.
        authenticatedState.value = isAuthenticated
    }

    
    fun addPendoMetaData(context: Context, metadataMapPendo: Map<String, String>) {

        // Read, merge and save as in updateUserName: stored {"role":"x"} merged with
        // {"role":"y","unit":"z"} is saved as {"role":"y","unit":"z"}.
        val pendoMetaData = personalizationRepository.getPendoMetaData(context = context) ?: HashMap()
        pendoMetaData.putAll(metadataMapPendo)
        //Save PendoMetaData
        personalizationRepository.savePendoMetaData(
            context = context,
            metaData = pendoMetaData
        )
    }

    /**
     * The pair comes from the service unchanged; getFlags below replaces null with (false, false).
     */
    fun getLoginStatus(context: Context): Pair<Boolean,Boolean>? {
        val service = AnalyticsProvider.getService()
        return service.observeStatus(context)
    }

    fun isLoggedIn(context: Context): Boolean {
        val service = AnalyticsProvider.getService()
        return service.isCompleted(context)
    }

    fun getUserProfile(): ConfigStore? {
        val service = AnalyticsProvider.getService()
        return service.getConfig()
    }

    /**
     * Goes to the service's saveUserData; unlike addAnalyticsMetaData, nothing is merged into the
     * stored analytics map.
     */
    fun trackAnalytics(requireContext: Context, metadataMapAnalytics: Map<String, String>) {
        val service = AnalyticsProvider.getService()
        service.saveUserData(requireContext, metadataMapAnalytics)
    }

    /**
     * Add analytics MetaData
     * */
    fun addAnalyticsMetaData(context: Context, metadataMapAnalytics: Map<String, String>) {

        val analyticsMetaData = personalizationRepository.getAnalyticsMetaData(context = context) ?: HashMap()
        analyticsMetaData.putAll(metadataMapAnalytics)
        //Save analytics MetaData
        personalizationRepository.saveAnalyticsMetaData(
            context = context,
            metaData = analyticsMetaData
        )


    }

    /**
     * Unlike updateUserName, a missing stored map stays null, so its putAll is skipped and null is
     * passed to its save call. A null auth0MetadataMap leaves the stored Auth0 map unchanged, but
     * that map is still saved again.
     */
    fun updateMetaData(context: Context,userMetadataMap: Map<String, Any?>, auth0MetadataMap: Map<String, Any?>?) {

        val userMetaData = personalizationRepository.getUserMetaData(context = context)
        val auth0MetaData = personalizationRepository.getAuth0MetaData(context = context)
        userMetaData?.putAll(userMetadataMap)
        auth0MetadataMap?.let { auth0MetaData?.putAll(it) }
        personalizationRepository.saveUserMetaData(context, userMetaData)

        personalizationRepository.saveAuth0MetaData(context, auth0MetaData)
    }
    
    /**
     * clearSession and resetPersonalization call different service methods, clear and reset
     * respectively.
     */
    fun clearSession() {
        val service = AnalyticsProvider.getService()
        service.clear()
    }

    /**
     * This and the next three getters return whatever the store returns for that map, typed as
     * read-only.
     */
    fun getAuth0MetaData(context: Context): Map<String, Any?>? {
        val service = personalizationRepository.getAuth0MetaData(context = context)
        return service
    }

    fun getAnalyticsMetaData(context: Context): Map<String, String?>? {
        val service = personalizationRepository.getAnalyticsMetaData(context = context)
        return service
    }

    fun getPendoMetaData(context: Context): Map<String, String?>? {
        val service = personalizationRepository.getPendoMetaData(context = context)
        return service
    }

    fun getUserMetaData(context: Context): Map<String, Any?>? {
        val service = personalizationRepository.getUserMetaData(context = context)
        return service
    }

    /**
     * Returned as the store's LiveData; this view model keeps no copy of the steps.
     */
    fun getPersonalizationSteps(context: Context): LiveData<List<PersonalizationStep>> {
        val personalizationSteps = personalizationRepository.getPersonalizationSteps(context = context)
        return personalizationSteps
    }

    fun resetPersonalization() { 
        val service = AnalyticsProvider.getService()
        service.reset()
    }

    // The personalisation screens call these under their own names.

    fun setOptedIn(context: Context, optedIn: Boolean) = setPersonalizationEnabled(context, optedIn)

    /**
     * authenticate inherits login's behaviour, so it does nothing when callback is null.
     */
    fun authenticate(activity: Activity, callback: Callback<Void?, AuthenticationException>?) = login(activity, callback)

    /**
     * Reads the same stored analytics map that addAnalyticsMetaData and trackGaEvent merge into.
     */
    fun getUserData(context: Context): Map<String, String>? = personalizationRepository.getAnalyticsMetaData(context)

    fun saveUserData(context: Context, data: Map<String, String>) = trackAnalytics(context, data)

    /**
     * A null status from the service becomes (false, false), so callers never receive null.
     */
    fun getFlags(context: Context): Pair<Boolean, Boolean> = getLoginStatus(context) ?: Pair(false, false)

    fun isCompleted(context: Context): Boolean = isLoggedIn(context)

    /**
     * The prompt flag is stored through setMarketingEnabled, which means the service's setVisible.
     */
    fun setPromptShown(context: Context, shown: Boolean) = setMarketingEnabled(context, shown)

    fun setCompleted(context: Context, completed: Boolean) = setAnalyticsEnabled(context, completed)

    /**
     * onSuccessfulOptin and setProfileCompleted only write authenticatedState and touch neither
     * store.
     */
    fun onSuccessfulOptin() = setAuthenticated(true)

    fun clearState() = clearSession()

    fun getStoredProfile(): ConfigStore? = getUserProfile()

    fun saveProfile(context: Context, givenName: String, familyName: String) = updateUserName(context, givenName, familyName)

    fun setProfileCompleted(completed: Boolean) = setAuthenticated(completed)

    fun getPreferences(context: Context): Map<String, Any?>? = getUserMetaData(context)

    fun savePreferences(context: Context, preferences: Map<String, Any?>, auth0Preferences: Map<String, Any?>?) =
        updateMetaData(context, preferences, auth0Preferences)

    /**
     * The unchecked cast does no runtime check, so any null values in data are merged into the
     * stored map as they are.
     */
    @Suppress("UNCHECKED_CAST")
    fun trackGaEvent(context: Context, data: Map<String, String?>) = addAnalyticsMetaData(context, data as Map<String, String>)

    @Suppress("UNCHECKED_CAST")
    fun trackPendoEvent(context: Context, data: Map<String, String?>) = addPendoMetaData(context, data as Map<String, String>)
}
