@file:JvmName("GlossaryViews")

package app.glossary.ui

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.content4.Glossary
import app.glossary.links.GlossaryLayoutHelper
import app.glossary.links.QuizItemListener
import app.glossary.res.AnimIds
import app.glossary.res.ResId
import app.glossary.spans.SpanFactory

/**
 * Formats the entries of [completeGlossary] as one HTML string and adds it as a TextView to
 * [glossaryParentContent]. Nothing is added when the glossary has no entry list.
 */
fun addGlossaryViews(
    context: Context, completeGlossary: Glossary,
    inflater: LayoutInflater, glossaryParentContent: LinearLayout,
    glossaryParentLayout: ConstraintLayout, linkClickListener: QuizItemListener
) {
    // A glossary with a null entry list adds no view at all, while an empty list still goes
    // through formatting.
    val entries = completeGlossary.entries
    if (entries != null) {
        val htmlText = formatGlossaryText(entries)
        addGlossaryEntry(
            context,
            htmlText,
            inflater, glossaryParentContent, glossaryParentLayout, completeGlossary, linkClickListener
        )
    }
}

/**
 * Inflates a TextView that shows [entry] as HTML and adds it to [glossaryParentContent].
 *
 * A clicked link reports a new entry, built from the glossary entry whose text matches the link,
 * to [linkClickListener]; any other click reports the whole [completeGlossary].
 * Nothing is added when [entry] is null or empty.
 */
fun addGlossaryEntry(
    context: Context, entry: String?,
    inflater: LayoutInflater, glossaryParentContent: LinearLayout,
    glossaryParentLayout: ConstraintLayout, completeGlossary: Glossary,
    linkClickListener: QuizItemListener
) {
    // An empty HTML string would produce a blank TextView, so null and "" are skipped.
    if (entry != null && entry.isNotEmpty()) {
        // The view is inflated without a parent so it can be added to glossaryParentContent
        // explicitly below.
        val inflatedView = inflater.inflate(AnimIds.fadeInId, null, false)
        val glossaryTextView = inflatedView.findViewById<TextView>(ResId.textContentItem)
        glossaryTextView.movementMethod = GlossaryLinkMovementMethod(object : GlossaryLinkMovementMethod.ClickListener {
                override fun onLinkClick(
                    linkText: String?,
                    target: GlossaryLinkMovementMethod.LinkTarget?
                ) {
                    // The lookup compares the whole entry text case-sensitively; when nothing
                    // matches, null id and style are passed to createEntry.
                    if (linkText != null && linkText.isNotEmpty()) {
                        val crossRef =
                            completeGlossary.entries?.find { it.glossaryText.text.equals(linkText, ignoreCase = false) }
                        val newEntryOfGlossaryText =
                            SpanFactory.contentBridge().createEntry(crossRef?.glossaryText?.id, crossRef?.styles?.firstOrNull()?.styleType)
                        linkClickListener.onItemChanged(completeGlossary, newEntryOfGlossaryText)
                    }
                }

                // Every click that is not on a link reports the complete glossary, whatever
                // linkText holds.
                override fun onFallbackClick(linkText: String?) {
                    linkClickListener.onItemClick(completeGlossary)
                }

            }, context)
        setHtmlText(glossaryTextView, entry)
        glossaryParentContent.addView(inflatedView)
        // Runs after addView so the TextView is already in the view hierarchy when attached to the
        // layout.
        GlossaryLayoutHelper.attachToLayout(context, glossaryParentLayout, glossaryTextView)
    }
}

fun setHtmlText(textView: TextView, text: String?) {
    // Html.fromHtml without flags is deprecated from API 24 but is the only form available below
    // it.
    @Suppress("DEPRECATION")
    textView.text = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(
            text,
            Html.FROM_HTML_MODE_LEGACY
        )

        else -> Html.fromHtml(text)
    }
}
