/*
 * Sets up the application when the process starts. It hands context-bound services and
 * repositories to the module registries, then starts the messaging, push notification and usage
 * tracking services. Each register, integrate or configure call receives a lambda that binds
 * objects into that module. onCreate runs all of this once per process, before any activity is
 * created, and ends by subscribing the application to the process lifecycle so that onAppResume
 * refreshes the ForegroundManager pop-up flag.
 */
package com.garvirio.nurseguide

import analytics.MPlusInitializer
import app.analytics.PendoTracker as UsageTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.di.HiltApplicationBase
import androidx.lifecycle.ProcessLifecycleOwner
import integration.IntegrationEntry
import app.assessment.AssessmentRegistry
import app.data.CheckListRegistry
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.corelib.controller.CLMainCoreLManager
import com.garvirio.corelib.forgroundManager.ForegroundManager
import com.garvirio.nurseguide.ui.misc.SplashActivity
import app.content3.ContentRepository
import core.DataLocator
import database.AppUserDatabase
import navigation.FavoriteManager
import app.glossary.spans.SpanFactory
import indicator.ModuleRegistry
import app.labs.LabRegistry
import logging.AppLogger
import logging.AppLoggerCallback
import nestedlist.NestedListStore
import app.personalization.AnalyticsProvider
import preferences.AppPreferences
import preferences.ScreenTracker
import app.content5.AnalyticsSinkImpl
import app.content5.AnalyticsTrackerImpl
import app.content5.ContentRepositoryImpl
import app.content5.GlossaryRepository
import app.content5.GlossaryRepositoryImpl
import app.content5.PersonalizationRepository
import app.content5.ProgressRepositoryImpl
import app.content5.SearchRouter
import app.content5.SectionRepository
import app.content5.UserIdProvider
import push.PushNotificationManager
import push.PushRegistrar
import search.AppContextProvider

class MedicalApplication : HiltApplicationBase(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()

        ModuleRegistry.register { module ->
            module.binder().register(UserIdProvider(this))
        }
        // Registers the content repository and two services. AppUserDatabase receives the
        // application context together with the file name given here.
        DataLocator.register { core ->
            core.repositories().register(ContentRepository(applicationContext))
            core.services().register(AppPreferences(applicationContext))
            core.services().register(
                AppUserDatabase(
                    applicationContext,
                    "medicalEngAppUserDB.db"
                )
            )
        }
        AppContextProvider.register { module ->
            module.binder().register(applicationContext)
            module.binder().bind(SearchRouter())
        }
        SpanFactory.register { module ->
            module.binder().register(applicationContext)
            module.binder().bind(GlossaryRepositoryImpl())
        }
        // FavoriteManager is configured in two separate register calls: one supplies the context
        // and the other binds ProgressRepositoryImpl.
        FavoriteManager.register { module ->
            module.binder().register(applicationContext)
        }
        FavoriteManager.register { module ->
            module.binder().bind(ProgressRepositoryImpl())
        }
        CheckListRegistry.register { module ->
            module.binder().register(ContentRepositoryImpl())
        }
        NestedListStore.register { module ->
            module.binder().register(SectionRepository())
        }
        // The analytics tracker is given the application itself rather than applicationContext.
        IntegrationEntry.integrate { module ->
            module.getPort()
                .register(AnalyticsTrackerImpl(this@MedicalApplication))
        }

        // Creates a second AppPreferences instance, separate from the one registered with
        // DataLocator.
        ScreenTracker.register { module ->
            module.binder().register(AppPreferences(applicationContext))
        }
        AnalyticsProvider.register { module ->
            module.binder().register(PersonalizationRepository(applicationContext))
        }
        LabRegistry.integrate { module ->
            module.getInstance().install(GlossaryRepository(applicationContext))
        }
        AssessmentRegistry.configure { module ->
            module.getAssessment().bindPort(AnalyticsSinkImpl(applicationContext))
        }
        // The callback returns false for every event code and ignores the description.
        AppLogger.register(object : AppLoggerCallback() {
            override fun onEvent(code: Int, description: String?): Boolean {
                return false
            }
        })
        // MPlusInitializer builds the configuration model from this application before the
        // services are started.
        CLMainCoreLManager.getInstance()
            .initMPlusServices(MPlusInitializer.buildModel(this))

        // Push notifications are configured with the launcher icon, SplashActivity as the activity
        // class and a channel id read from string resources.
        PushNotificationManager.getInstance().configure(
            R.mipmap.ic_launcher,
            SplashActivity::class.java,
            getString(R.string.mplus_notif_channel_id)
        )
        // The pop-up flag is true only when PushRegistrar.appVersionCode reads 0, and the same
        // test is pushed again on each resume.
        ForegroundManager.get().pushPopUpShown(PushRegistrar.appVersionCode == 0)

        UsageTracker.initialize(this)
        // ProcessLifecycleOwner reports on the app as a whole, so onAppResume fires when the app
        // comes back from the background, not on every activity change.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Refreshes the pop-up flag each time the application comes back to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        // Runs because onCreate registers the application as an observer of the process
        // lifecycle.
        ForegroundManager.get().pushPopUpShown(PushRegistrar.appVersionCode == 0)
    }
}
