/*
 * Backs the personalization flow: it stores onboarding flags and metadata in AuthPreferences,
 * reads the user from a lazily built session store, and sends analytics and EventBus events. Most
 * methods take a Context. saveSetting, getSteps and reset instead read the one the init block puts
 * into the shared context LiveData. The session store is created on first use and kept for the
 * instance's lifetime, and reset clears it at the end.
 */
package app.content5

import android.content.Context
import app.analytics.PendoTracker
import analytics.AnalyticsDispatcher
import config.AppConfig
import app.content3.getContextLiveData
import app.content3.requireContext
import app.data.local.UserSessionImpl
import app.data.local.UserSessionStore
import app.di.MetadataReporter
import app.personalization.PersonalizationService
import com.elsevier.education.NurseGuideApp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.ConfigStore
import org.greenrobot.eventbus.EventBus
import user.mapper.UserInformationMapper
import auth.storage.AuthPreferences
import app.personalization2.PersonalizationLoader

class PersonalizationRepository(context: Context) : PersonalizationService {
    /**
     * Each new instance replaces the shared value with its own context.
     */
    init {
        getContextLiveData().value = context
    }

    /**
     * The default synchronized mode of lazy lets the io-thread email sync and the calling thread
     * share one store.
     */
    private val sessionLazy: Lazy<UserSessionStore> = lazy(SessionFactory)

    private val sessionManager: UserSessionStore
        get() = sessionLazy.value

    /**
     * Copies the mapped user's email into the session's user token.
     */
    private fun syncUserEmail() {
        val connectedUser = getConfig()
        sessionManager.setUserToken(connectedUser.getEmail())
    }

    override fun saveSetting(action: String, label: String) {
        AnalyticsDispatcher.getInstance().logEvent(
            FirebaseAnalytics.getInstance(getContextLiveData().requireContext), "Personalization", action, label
        )
    }

    override fun getConfig(): ConfigStore {
        return UserInformationMapper.toConfigStore(sessionManager.getUserInformation())!!
    }

    override fun saveUserData(requireContext: Context, metadataMapAnalytics: Map<String?, String?>) {
        MetadataReporter.report(requireContext, metadataMapAnalytics)
    }

    override fun isCompleted(context: Context): Boolean {
        return AuthPreferences.getInstance(context).getTagRedirectionOfCompleteProfile()
    }

    /**
     * Writes the opened-onboarding flag that observeStatus returns second.
     */
    override fun setCompleted(context: Context, completed: Boolean) {
        AuthPreferences.getInstance(context).saveIsOpenedOnBoarding(completed)
    }

    override fun getToken(): String {
        return AppConfig.auth0ClientId()
    }

    override fun sendEvent(context: Context, properties: Map<String?, Any?>?) {
        AuthPreferences.getInstance(context).saveAuth0MetaData(properties)
    }

    /**
     * Posts a plain String on the default EventBus, where subscribers registered for that event
     * type receive it.
     */
    override fun clear() {
        EventBus.getDefault().post("is failing")
    }

    override fun updatePreferences(context: Context, pendoMetaData: Map<String, String>?) {
        AuthPreferences.getInstance(context).savePendoMetaData(pendoMetaData)
    }

    override fun setEnabled(context: Context, enabled: Boolean) {
        AuthPreferences.getInstance(context).savehasSkippedOptin(enabled)
    }

    /**
     * First is the first-time flag written by setVisible, second the opened flag written by
     * setCompleted.
     */
    override fun observeStatus(context: Context): Pair<Boolean?, Boolean?> {
        val preferences = AuthPreferences.getInstance(context)
        return Pair(
            preferences.getIsFirstTimeOnBoarding(),
            preferences.getIsOpenedOnBoarding()
        )
    }

    override fun getSteps(): List<PersonalizationStep> {
        return PersonalizationLoader.getInstance().loadPersonalizationSteps(getContextLiveData().requireContext)
    }

    override fun setVisible(context: Context, visible: Boolean) {
        AuthPreferences.getInstance(context).saveIsFirstTimeOnBoarding(visible)
    }

    /**
     * Order matters: the email sync is queued on the io scheduler before the session is cleared on
     * the calling thread, so it may read the session after clearSession and fail inside the
     * subscription, whose error handler ignores the failure.
     */
    override fun reset() {
        // Posts an empty String on the same bus that clear uses, then logs the user out of Pendo
        // before any session work.
        EventBus.getDefault().post("")
        PendoTracker.logout()

        // subscribeOn moves the action to io; observeOn only decides where the empty callbacks
        // run, and the returned Disposable is not kept.
        Completable.fromAction { this.syncUserEmail() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        // Marks registration as skipped using the shared context, before the session store is
        // cleared.
        AuthPreferences.getInstance(getContextLiveData().requireContext).saveHasSkippedRegistration(true)
        sessionManager.clearSession()
    }

    override fun saveProfile(context: Context, analyticsMetaData: Map<String, String>?) {
        AuthPreferences.getInstance(context).saveAnalyticsMetaData(analyticsMetaData)
    }

    override fun getLanguage(context: Context): String {
        return AppConfig.auth0Domain(context)
    }

    /**
     * Passed to lazy as its initializer, so each repository instance gets one UserSessionImpl on
     * first access.
     */
    private object SessionFactory : Function0<UserSessionImpl> {
        override fun invoke(): UserSessionImpl {
            return UserSessionImpl()
        }
    }
}
