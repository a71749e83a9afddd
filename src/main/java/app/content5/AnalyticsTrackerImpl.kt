/*
 * Adapts app-wide services to the AnalyticsTracker interface: screen tracking, content-viewed
 * events, a fixed language and chapter data. markTitleViewed builds the same connected or
 * anonymous event names as AnalyticsSinkImpl.onNewTopicStarted. It reads the shared context
 * LiveData, so it only gets a Firebase instance once some code has set that context.
 * getSectionData turns the repository's chapter LiveData into Catalog LiveData.
 */
package app.content5

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.document.Catalog
import app.data.local.UserSessionProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.core.entities.fromrelations.CompleteChapter
import analytics.AnalyticsDispatcher
import integration.AnalyticsTracker
import app.content3.getContextLiveData
import app.data.local.ContentRepositoryImpl
import mapping2.toChapterTreeDto
import preferences.ScreenTracker

/**
 * The application argument is never read.
 */
class AnalyticsTrackerImpl(@Suppress("UNUSED_PARAMETER") application: Application) : AnalyticsTracker {
    override fun markArticleOpened(title: String) {
        ScreenTracker.getInstance().trackScreen(title, false)
    }

    override fun markTitleViewed(sectionTitle: String, subTitle: String) {
        val connected = UserSessionProvider.getUserSession().getUserInformation()?.id != null
        val prefix = if (connected) "new_subcontent_viewed_connected" else "new_subcontent_viewed_anonymous"
        // This is null when no context has been stored, and the null is passed on as it is.
        val firebaseAnalytics = getContextLiveData().value?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx.getApplicationContext())
        }
        AnalyticsDispatcher.getInstance().trackContentViewed(firebaseAnalytics, prefix, sectionTitle, subTitle)
    }

    override fun getLanguage(context: Context): String {
        // Always "en", whatever context is given.
        return "en"
    }

    override fun getSectionData(chapterId: Int): LiveData<Catalog?> {
        // The !! throws NullPointerException if observeChapter returns null, and map converts each
        // emitted chapter, null ones included.
        return ContentRepositoryImpl.observeChapter(chapterId)!!.map { input ->
            toChapterViewData(input)
        }
    }

    private fun toChapterViewData(complete: CompleteChapter?): Catalog? {
        // The chapter tree mapping is done entirely by toChapterTreeDto.
        return toChapterTreeDto(complete)
    }
}
