/*
 * Converts book content models into HTML strings and shows them in TextViews. contentToString
 * walks a list of content entries, and toStyleType maps each entry's style name to a StyleType.
 * applyStyle then wraps the entry's text in the matching tags, and the joined HTML is later passed
 * through cleanHtml and setHtmlText. getStringResource looks up a string resource by its name at
 * run time.
 */
@file:JvmName("HtmlTextHelper")

package app.ui.sections

import android.content.Context
import android.os.Build
import android.text.Html
import android.widget.TextView
import book.Content2
import book.CrossRef2
import book.LegacyStyleModel
import app.model.content.InlineStyle as StyleType

/**
 * Strips exactly the empty anchor tags that applyStyle emits for INTRA_REF and CROSS_REF, so
 * references show as plain text, and removes every "()" anywhere in the text; for example "see <a
 * href=''>Fig ()</a> " becomes "see Fig  ".
 */
fun cleanHtml(stringToClean: String): String {

    var cleanedstring = stringToClean

    val ANCHOR_TAG = "<a href=''>"
    val ANCHOR_TAG_closing = "</a>"
    val EMPTY_PARENTHESE = "()"

    cleanedstring = cleanedstring.replace(ANCHOR_TAG, "")
    cleanedstring = cleanedstring.replace(ANCHOR_TAG_closing, "")
    cleanedstring = cleanedstring.replace(EMPTY_PARENTHESE, "")

    return cleanedstring
}

/**
 * A null model, a null type or any unlisted name gives UNKNOWN; both "sub" and "inf" map to SUB,
 * and no name maps to ITEM.
 */
fun toStyleType(style: LegacyStyleModel?): StyleType {

    if (style != null && style.type != null) {
        when (style.type) {
            "sup" -> return StyleType.SUP
            "sub" -> return StyleType.SUB
            "inf" -> return StyleType.SUB
            "bold" -> return StyleType.BOLD
            "italic" -> return StyleType.ITALIC
            "bold_italic" -> return StyleType.BOLD_ITALIC
            "intra-ref" -> return StyleType.INTRA_REF
            "cross-ref" -> return StyleType.CROSS_REF
            "figure" -> return StyleType.FIGURE
            "attached" -> return StyleType.ATTACHED
        }
    }
    return StyleType.UNKNOWN
}

fun contentToString(contentList: Iterable<Content2?>): String {
    val stringBuilder = StringBuilder()
    for (content: Content2? in contentList) {
        val styleType = toStyleType(content?.style)
        val textST = content?.text.toString()
        val textOfContent = applyStyle(styleType, textST, content?.crossRef)
        stringBuilder.append(textOfContent)
    }
    return stringBuilder.toString()
}

fun getStringResource(mContext: Context, name: String): String {
    val resources = mContext.resources
    val packageName = mContext.packageName
    // getIdentifier returns 0 when no string has this name, and getString then throws
    // Resources.NotFoundException.
    val resId = resources.getIdentifier(name, "string", packageName)

    return resources.getString(resId)
}


/**
 * Bold, italic and reference markup ends with a space so the next entry stays separated, while SUP
 * and SUB add none, so "x" followed by SUP "2" joins to "x<sup>2</sup>". Styles without a case
 * here, such as UNKNOWN, FIGURE or ATTACHED, return the text unchanged.
 */
fun applyStyle(styleType: StyleType?, wordToStyle: String, crossRef: CrossRef2?): String? {

    val stringBuilder = StringBuilder()
    when (styleType) {
        StyleType.SUP -> {
            stringBuilder.append("<sup>")
            stringBuilder.append(wordToStyle)
            stringBuilder.append("</sup>")
        }
        StyleType.SUB -> {
            stringBuilder.append("<sub>")
            stringBuilder.append(wordToStyle)
            stringBuilder.append("</sub>")
        }
        StyleType.BOLD -> {
            stringBuilder.append("<b>")
            stringBuilder.append(wordToStyle)
            stringBuilder.append("</b> ")
        }
        StyleType.ITALIC -> {
            stringBuilder.append("<i>")
            stringBuilder.append(wordToStyle)
            stringBuilder.append("</i> ")
        }
        StyleType.BOLD_ITALIC -> {
            stringBuilder.append("<i><b>")
            stringBuilder.append(wordToStyle)
            stringBuilder.append("</b> </i> ")
        }
        StyleType.INTRA_REF -> {
            stringBuilder.append("<a href=''>")
            stringBuilder.append(wordToStyle)
            stringBuilder.append("</a> ")
        }
        // ITEM starts a new line before the text instead of wrapping it.
        StyleType.ITEM -> {
            stringBuilder.append("<br>")
            stringBuilder.append(wordToStyle)
        }
        // For example a sectionRef of "f1" yields an empty string, while "s3" or no sectionRef at
        // all gives "<a href=''>word</a> ".
        StyleType.CROSS_REF -> {
            // References starting with "f" or "t" are not shown
            return if (crossRef == null) null else if (crossRef.sectionRef != null && (crossRef.sectionRef!!.startsWith("f") || crossRef.sectionRef!!.startsWith("t"))) "" else "<a href=''>$wordToStyle</a> "
        }
        else -> return wordToStyle
    }
    return stringBuilder.toString()
}

fun setHtmlText(textView: TextView, htmlText: String?) {
    // FROM_HTML_MODE_LEGACY needs API 24; older devices use the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        textView.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
    } else {
        textView.text = Html.fromHtml(htmlText)}
}
