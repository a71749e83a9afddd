/*
 * Turns a list of glossary entries into one HTML string. formatGlossaryText walks the entries in
 * order. For each one, formatEntry takes its first style, maps it through toStyleType, and wraps
 * the text in matching tags or an empty-target link. removeEmptyParens trims the joined result
 * once at the end, and the functions keep no shared state.
 */
package app.glossary.ui

import app.content4.GlossaryEntry
import app.content4.Style2
import app.text.TextStyle

/**
 * Maps the style's type string to a TextStyle; both "sub" and "inf" give SUB, and a null style,
 * null type or unlisted string gives UNKNOWN, which formatEntry renders as plain text.
 */
fun toStyleType(theStyle: Style2?): TextStyle {
    return when (theStyle?.styleType) {
        "bold" -> TextStyle.BOLD
        "italic" -> TextStyle.ITALIC
        "bold_italic" ->TextStyle.BOLD_ITALIC
        "sub" -> TextStyle.SUB
        "inf" -> TextStyle.SUB
        "sup" -> TextStyle.SUP
        "item" -> TextStyle.ITEM
        "cross-ref" -> TextStyle.CROSS_REF
        "intra-ref" -> TextStyle.INTRA_REF
        else-> TextStyle.UNKNOWN
    }
}

/**
 * Formats every entry as HTML, joins the results into one string and cleans it
 * with [removeEmptyParens].
 */
fun formatGlossaryText(completeGlossaryTexts: List<GlossaryEntry>): String {
    val formattedGlossaryTexts = StringBuilder()
    // Entries are appended in list order with no separator, so spacing comes only from the tags; a
    // bold "Term" then a plain "means x" join as "<b>Term</b> means x".
    completeGlossaryTexts.forEach { text ->
        formattedGlossaryTexts.append(formatEntry(text))
    }
    val formattedGlossaryText = formattedGlossaryTexts.toString()
    // The cleanup runs on the joined string, so only a "()" ending the last entry is removed;
    // "a()b()" becomes "a()b".
    return removeEmptyParens(formattedGlossaryText)
}

/**
 * Returns the entry's text wrapped in the HTML tags of its first style.
 * Returns "" for a null entry or an entry without a style list, and the plain text
 * when the style list is empty.
 */
fun formatEntry(entry: GlossaryEntry?): String? {
    var glossarySpanText: String? = ""
    if (entry == null) {
        return glossarySpanText
    }
    val styles = entry.styles ?: return glossarySpanText
    // Set before the style check so that an empty style list returns the plain text unchanged.
    glossarySpanText = entry.glossaryText?.text

    if (styles.isNotEmpty()) {
        // Only the first style counts; any later styles of the entry are ignored.
        val style = styles.firstOrNull()
        val textStyle = toStyleType(style)
        val glossaryTextBuilder = StringBuilder()
        when (textStyle) {
            TextStyle.BOLD -> {
                glossaryTextBuilder.append("<b>")
                    .append(entry.glossaryText.text)
                    .append("</b> ")
            }
            TextStyle.ITALIC -> {
                glossaryTextBuilder
                    .append("<i>")
                    .append(entry.glossaryText.text)
                    .append("</i> ")
            }

            TextStyle.BOLD_ITALIC -> {
                glossaryTextBuilder
                        .append("<i><b>")
                        .append(entry.glossaryText.text)
                        .append("</b> </i> ")
            }
            TextStyle.SUB -> {
                glossaryTextBuilder.append("<sub>")
                    .append(entry.glossaryText.text)
                    .append("</sub>")
            }

            TextStyle.SUP -> {
                glossaryTextBuilder.append("<sup>")
                    .append(entry.glossaryText.text)
                    .append("</sup>")
            }

            TextStyle.ITEM -> {
                glossaryTextBuilder.append("<br>")
                glossaryTextBuilder.append(entry.glossaryText.text)
            }

            // References starting with "f" or "t" are dropped, "cetable1" stays plain text,
            // any other reference becomes a link.
            TextStyle.CROSS_REF -> {
                    // Every branch here needs a first cross-ref whose section ref is non-null;
                    // otherwise the !! throws NullPointerException.
                    if (entry.crossRefs.firstOrNull()?.sectionRef?.startsWith("f")!!) {
                    glossarySpanText = ""
                }
                else if (entry.crossRefs.firstOrNull()?.sectionRef?.startsWith("t")!!) {
                    glossarySpanText  = ""
                }
                else if (entry.crossRefs.firstOrNull()?.sectionRef?.equals("cetable1")!!) {
                    glossarySpanText = entry.glossaryText.text
                }
                else {
                    glossaryTextBuilder.append("<a href=''>")
                            .append(entry.glossaryText.text)
                            .append("</a>")
                }
            }

            // References starting with "f" or "t" stay plain text, any other becomes a link.
            TextStyle.INTRA_REF -> {
                // Same rule as for cross-refs: a first intra-ref with a non-null paraId is
                // required, or the !! throws.
                if (entry.intraRefs.firstOrNull()?.paraId?.startsWith("f")!!) {
                    glossarySpanText = entry.glossaryText.text
                }
                else if (entry.intraRefs.firstOrNull()?.paraId?.startsWith("t")!!) {
                    glossarySpanText  = entry.glossaryText.text
                }
                else {
                    glossaryTextBuilder.append("<a href=''>")
                        .append(entry.glossaryText.text)
                        .append("</a>")
                }
            }

            else -> {
                glossarySpanText = entry.glossaryText.text
            }
        }
        // Branches that only assign glossarySpanText leave the builder empty, so their value
        // survives here; a cross-ref starting with "f" stays "" instead of being replaced.
        if (!glossaryTextBuilder.isBlank()) {
            glossarySpanText = glossaryTextBuilder.toString()
        }
    }
    return glossarySpanText
}



fun removeEmptyParens(stringToClean: String): String {
    // Removes at most one trailing "()"; a string without that suffix is returned as is.
    return stringToClean.removeSuffix("()")
}
