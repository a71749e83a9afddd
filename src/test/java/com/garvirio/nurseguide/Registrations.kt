package com.garvirio.nurseguide

import android.app.Application
import app.assessment.AssessmentRegistry
import app.content3.ContentRepository
import app.content5.AnalyticsSinkImpl
import app.content5.AnalyticsTrackerImpl
import app.content5.ContentRepositoryImpl
import app.content5.GlossaryRepository
import app.content5.GlossaryRepositoryImpl
import app.content5.PersonalizationRepository
import app.content5.ProgressRepositoryImpl
import app.content5.SectionRepository
import app.content5.UserIdProvider
import app.data.CheckListRegistry
import app.glossary.spans.SpanFactory
import app.labs.LabRegistry
import app.personalization.AnalyticsProvider
import core.DataLocator
import database.AppUserDatabase
import indicator.ModuleRegistry
import integration.IntegrationEntry
import logging.AppLogger
import logging.AppLoggerCallback
import navigation.FavoriteManager
import nestedlist.NestedListStore
import preferences.AppPreferences
import preferences.ScreenTracker
import search.AppContextProvider

/**
 * The registrations of MedicalApplication.onCreate, copied for tests while the application class
 * waits for its base class (app.di.HiltApplicationBase). The search delegate (SearchRouter) is left
 * out: it waits for HomeFragment.
 */
fun registerAsMedicalApplication(application: Application) {
    val applicationContext = application.applicationContext
    ModuleRegistry.register { module ->
        module.binder().register(UserIdProvider(application))
    }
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
    }
    SpanFactory.register { module ->
        module.binder().register(applicationContext)
        module.binder().bind(GlossaryRepositoryImpl())
    }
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
    IntegrationEntry.integrate { module ->
        module.getPort()
            .register(AnalyticsTrackerImpl(application))
    }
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
    AppLogger.register(object : AppLoggerCallback() {
        override fun onEvent(code: Int, description: String?): Boolean {
            return false
        }
    })
}
