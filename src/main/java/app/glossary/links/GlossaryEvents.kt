/*
 * One app-wide PublishSubject: subscribers get only the maps emitted after they subscribe, so a
 * screen must subscribe before its results are sent.
 */
package app.glossary.links

import app.content4.Glossary
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Carries the glossary entries found for the alphabet wheel to the glossary screens, keyed by the
 * screen that asked (its source).
 */
object GlossaryEvents {
    private val subject: Subject<Map<String, List<Glossary>>> = PublishSubject.create()

    fun getSubject(): Subject<Map<String, List<Glossary>>> = subject
}
