/*
 * Serves the glossary span code's ContentBridge with titles and glossary entries from the local
 * repository. openContent is the asynchronous path: it finds the chapter keyed by the chosen
 * letter and loads its filtered glossary items on the io scheduler. It then maps them to Glossary
 * objects and publishes them on GlossaryEvents, keyed by source. It also logs a wheel analytics
 * event right away, before the load finishes. Each subscription is kept in compositeDisposable.
 */
package app.content5

import android.content.Context
import android.util.Log
import app.content4.Glossary
import app.glossary.links.GlossaryEvents
import app.glossary.spans.ContentBridge
import com.elsevier.education.NurseGuideApp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import analytics.AnalyticsDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.data.local.ContentRepositoryImpl
import io.reactivex.Single
import glossarymapping.GlossaryMapper

class GlossaryRepositoryImpl : ContentBridge {
    private var compositeDisposable = CompositeDisposable()

    override fun getStringResource(index: Int): String? {
        // The index is used as a chapter id, and that chapter's title is returned.
        return ContentRepositoryImpl.getChapterTitle(index)
    }

    /**
     * The entry a glossary text links to: the section reference of the text's cross reference
     * names it.
     */
    override fun createEntry(itemId: Int?, word: String?): Glossary? {
        // The item's title serves as the glossary term, so a null id, a missing title or an
        // unknown term all give null.
        val item = itemId?.let { ContentRepositoryImpl.getItemTitle(it) }?.let { ContentRepositoryImpl.getGlossaryItemByTerm(it) }
        return item?.let { GlossaryMapper.toGlossary(it) }
    }

    override fun openContent(selectedCharacter: String, index: Int, maxLength: Int, source: String, context: Context) {
        // index and maxLength become the type and sub type filters. There is no observeOn, so
        // unless the source switches threads, emitGlossary runs on an io thread and GlossaryEvents
        // subscribers receive the map off the main thread.
        compositeDisposable.add(
            searchGlossaryItems(selectedCharacter, index, maxLength)
                .subscribeOn(Schedulers.io())
                .map { items -> mapGlossaryItems(items) }
                .subscribe({ glossaryList ->
                    emitGlossary(source, glossaryList)
                }, { throwable ->
                    logError(throwable)
                })
        )
        // Logged on every call, whatever the load later returns, with the letter as the label.
        AnalyticsDispatcher.getInstance().logEvent(
            FirebaseAnalytics.getInstance(context),
            context.resources.getString(R.string.txt_events_category_dictionnary_az),
            context.resources.getString(R.string.txt_events_action_wheel),
            selectedCharacter
        )
    }

    /**
     * The entries of the glossary chapter titled by the wheel letter, of the given type and sub
     * type; a letter without a chapter gives none.
     */
    private fun searchGlossaryItems(letter: String, type: Int, subType: Int): Single<out List<CompleteGlossaryItem>> {
        // For a letter with no chapter, the early return gives a Single of an empty list, so
        // listeners still receive an empty list for that source.
        val chapterId = ContentRepositoryImpl.getChapterByKey(letter)?.id ?: return Single.just(emptyList())
        // Throws if the repository returns null instead of a Single.
        return ContentRepositoryImpl.loadFilteredGlossaryItemsPage(chapterId, type, subType)!!
    }

    private fun mapGlossaryItems(items: List<CompleteGlossaryItem>): List<Glossary> {
        return items.map { GlossaryMapper.toGlossary(it) }
    }

    private fun emitGlossary(source: String, list: List<Glossary>) {
        // Each emission is a one-entry map from source to list, which lets listeners tell which
        // caller the result belongs to.
        GlossaryEvents.getSubject().onNext(mapOf(source to list))
    }

    private fun logError(throwable: Throwable) {
        val message = throwable.message
        // Errors with no message are dropped without any log.
        if (message != null) {
            Log.d("Error", message)
        }
    }
}
