package app.glossary.ui

import android.content.res.Resources
import app.content4.Glossary
import app.glossary.res.StyleIds
import app.glossary.style.getFormattedString

object GlossaryHeaderText {
/**
 * Returns the count text for [glossaries]: the alternate text for more than one glossary,
 * the default text otherwise, and "" when [glossaries] is null.
 */
fun buildCountText(
    resources: Resources?,
    glossaries: List<Glossary>?
): String {
    if (glossaries == null) {
        return ""
    }

    // Forces non-null resources once a list is present; a null Resources with a non-null list
    // throws here.
    val headerText = getFormattedString(resources!!, StyleIds.defaultStyleId, glossaries.size.toString())
    var secondaryText: String
    // An empty list and a single glossary both fall back to the default text.
    if (glossaries.isNotEmpty()) {
        if (glossaries.size > 1) {
            secondaryText = getFormattedString(resources, StyleIds.alternateStyleId, glossaries.size.toString())
        }
        else {
            secondaryText = headerText
        }
    }
    else {
        secondaryText = headerText
    }
    return secondaryText
}
}
