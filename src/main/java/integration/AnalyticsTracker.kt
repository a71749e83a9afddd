/*
 * Two calls record events. The other two return data: a language string for a context, and a
 * LiveData whose Catalog value is nullable.
 */
package integration

import android.content.Context
import androidx.lifecycle.LiveData
import app.document.Catalog

/**
 * Port of the article screens (IntegrationEntry.port): the content language, a chapter's
 * document and the article analytics. app.content5.AnalyticsTrackerImpl implements it.
 */
interface AnalyticsTracker {
    fun markArticleOpened(title: String)

    fun markTitleViewed(sectionTitle: String, subTitle: String)

    fun getLanguage(context: Context): String

    fun getSectionData(chapterId: Int): LiveData<Catalog?>
}
