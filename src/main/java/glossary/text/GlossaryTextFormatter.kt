/*
 * Turns styled glossary content into HTML strings and displays them in a TextView.
 * formatContentList maps each element's style name through toStyleType, wraps its text with
 * styleWord and joins the results. setHtmlText parses such a string, and cleanLinkText strips the
 * empty anchors that styleWord produces. The remaining helpers build a results title and look up
 * string resources by name.
 */
@file:JvmName("GlossaryTextFormatter")

package glossary.text

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.widget.TextView
import app.data.R
import app.text.TextStyle
import app.text.TextStyle.*
import book.model.Content2
import book.model.ContentLink
import book.model.Style2

fun cleanLinkText(stringToClean : String): String {
    return stringToClean.replace("<a href=''>", "")
        .replace("</a>", "")
        .replace("()", "")
}

/**
 * A null style or an unrecognised name gives UNKNOWN, which styleWord leaves unwrapped; "inf" and
 * "sub" both give SUB.
 */
fun toStyleType(style: Style2?) : TextStyle {
    val type : TextStyle
    when (style?.styleType) {
        "bold" -> type = BOLD
        "bold_italic" -> type = BOLD_ITALIC
        "italic" -> type = ITALIC
        "sup" -> type = SUP
        "inf" -> type = SUB
        "sub" -> type = SUB
        "attached" -> type = ATTACHED
        "cross-ref" -> type = CROSS_REF
        "intra-ref" -> type = INTRA_REF
        "figure" -> type = FIGURE
        else -> type = UNKNOWN
    }
    return type
}


/**
 * Bold, italic and link wrappers end with a space but sup and sub do not, so [H bold, 2 sub]
 * becomes "<b>H</b> <sub>2</sub>"; a null from styleWord adds nothing.
 */
fun formatContentList(contentList: Iterable<Content2?>) : String {
    var resource : String? = ""
    val sb = StringBuilder()

    for(t in contentList) {
        resource = styleWord(toStyleType(t?.style), "${t?.text}", t?.crossRef)
        sb.append(resource ?: "")
    }

    return sb.toString()
}

fun buildResultsTitle (resources: Resources?, count: Int?) : String {
    val simpleString : String
    // A count of 0 or 1 uses the singular string and larger counts use the plural, so 3 fills
    // title_results_glossary with "3". The resources argument must be non-null whenever count is.
    if (count == null) {
        simpleString = ""
    } else if (count <= 1) {
        simpleString = String.format(resources!!.getString(R.string.title_result_glossary), count.toString())
    } else {
        simpleString = String.format(resources!!.getString(R.string.title_results_glossary), count.toString())
    }

    return simpleString
}

fun getStringByName(mContext: Context, name: String ): String {
    val packageName = mContext.packageName
    // getIdentifier returns 0 when no string has this name, and getString then throws
    // Resources.NotFoundException.
    val resId = mContext.resources.getIdentifier(name, "string", packageName)
    return mContext.resources.getString(resId)
}

// Wraps a word in the HTML tags for its style; cross-references to figures ("f") or tables ("t") are dropped.
fun styleWord(style : TextStyle?, wordToStyle: String, link: ContentLink?) : String?
{
    when (style) {
        BOLD -> return "<b>$wordToStyle</b> "
        ITALIC -> return "<i>$wordToStyle</i> "
        BOLD_ITALIC -> return "<i><b>$wordToStyle</b> </i> "
        SUP -> return "<sup>$wordToStyle</sup>"
        SUB -> return "<sub>$wordToStyle</sub>"
        INTRA_REF -> return "<a href=''>$wordToStyle</a> "
        CROSS_REF -> {
            if (link == null) {
                // Null, not "", so a caller can tell a missing link from a suppressed one;
                // formatContentList appends nothing for it.
                return null
            }
            val target = link.sectionRef

            if (target != null && (target.startsWith("f") || target.startsWith("t"))) {
                return ""
            }

            return "<a href=''>$wordToStyle</a> "
        }
        ITEM -> return "<br>"+wordToStyle
        else -> return wordToStyle
    }
}

fun setHtmlText(textView: TextView, text: String?) {
    // API 24 and later use the flags overload with legacy mode; older releases only have the
    // single-argument form.
    textView.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
}
