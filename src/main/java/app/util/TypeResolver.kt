/*
 * Turns raw codes and style names from stored content into the app's enums, and renders one inline
 * text run as an HTML fragment. The converters are fixed lookups in which anything unlisted maps
 * to UNKNOWN. toHtml switches on an InlineStyle caption type, the same enum that toInlineStyle
 * produces.
 */
package app.util

import app.document.Article
import app.document.Style2
import app.model.content.BlockType
import app.model.content.InlineStyle
import app.glossary.ContentType as CategoryType

/**
 * Codes 10 and 11 both give CHECKLIST, so a content type cannot be mapped back to a single code.
 * Any unlisted value, for example 0, a negative number or 16, gives UNKNOWN.
 */
fun toContentType(value: Int): CategoryType {
    return when (value) {
        3 -> CategoryType.LATIN
        1 -> CategoryType.GLOSSARY
        2 -> CategoryType.DICTIONARY
        4 -> CategoryType.INTERACTIVE
        5 -> CategoryType.INTRODUCTION
        6 -> CategoryType.VIDEO
        7 -> CategoryType.SURVIVING
        9 -> CategoryType.FACH
        14 -> CategoryType.YEAR_OF_NURSE
        12 -> CategoryType.FP_AND_CC
        13 -> CategoryType.MARKETING
        8 -> CategoryType.BLOG
        15 -> CategoryType.REVISION_CARDS
        10 -> CategoryType.CHECKLIST
        11 -> CategoryType.CHECKLIST
        else -> CategoryType.UNKNOWN
    }
}

/**
 * Matching is exact and case-sensitive, so "svtitle" or a name with surrounding spaces gives
 * UNKNOWN, the same result as null or empty.
 */
fun toBlockStyle(styleName: String?): BlockType {
    return when {
        styleName.isNullOrEmpty() -> BlockType.UNKNOWN
        styleName == "svTitle" -> BlockType.TITLE
        styleName == "svSubTitle" -> BlockType.SUB_TITLE
        styleName == "svItem" -> BlockType.ITEM
        styleName == "svSubItem" -> BlockType.SUB_ITEM
        styleName == "svText" -> BlockType.TEXT
        styleName == "svBullet" -> BlockType.BULLET
        styleName == "svTextHighlight" -> BlockType.TEXT_HIGHLIGHT
        styleName == "svTextWithBackground" -> BlockType.TEXT_WITH_BACKGROUND
        styleName == "svReference" -> BlockType.REFERENCE
        styleName == "svReferenceWithBackground" -> BlockType.REFERENCE_WITH_BACKGROUND
        styleName == "svSubTitle1" -> BlockType.SUB_TITLE_1
        styleName == "svSubTitleWithBackground" -> BlockType.SUB_TITLE_WITH_BACKGROUND
        styleName == "crossRef" -> BlockType.CROSS_REF
        styleName == "svReview" -> BlockType.REVIEW
        else -> BlockType.UNKNOWN
    }
}

fun toInlineStyle(style: Style2?): InlineStyle {
    return when {
        // A null style and a null or empty style type are checked first, so later branches can
        // compare the style type without null handling.
        style == null || style.styleType.isNullOrEmpty() -> InlineStyle.UNKNOWN
        style.styleType == "bold" -> InlineStyle.BOLD
        style.styleType == "italic" -> InlineStyle.ITALIC
        style.styleType == "bold_italic" -> InlineStyle.BOLD_ITALIC
        style.styleType == "sup" -> InlineStyle.SUP
        style.styleType == "sub" -> InlineStyle.SUB
        // "inf" is another name for subscript and gives SUB, like "sub".
        style.styleType == "inf" -> InlineStyle.SUB
        style.styleType == "figure" -> InlineStyle.FIGURE
        style.styleType == "attached" -> InlineStyle.ATTACHED
        style.styleType == "cross-ref" -> InlineStyle.CROSS_REF
        style.styleType == "intra-ref" -> InlineStyle.INTRA_REF
        else -> InlineStyle.UNKNOWN
    }
}

/**
 * Most branches end the fragment with a space, so runs can be joined directly into one line of
 * text. A missing link target still yields an anchor, with an empty href.
 */
fun toHtml(completeContent: Article): String {
    val text = completeContent.meta.text
    return when (completeContent.captionType) {
        // The link target comes from body.link. Without a body, the text is still wrapped in an
        // anchor.
        InlineStyle.CROSS_REF -> {
            (if (completeContent.body == null) "<a href=''>$text</a> "
            else "<a href='${completeContent.body.link}'>$text</a> ")
        }
        // Both the title and its intraRefId must be present. If either one is null, the href is
        // left empty.
        InlineStyle.INTRA_REF -> {
            (if (completeContent.title == null || completeContent.title.intraRefId == null) "<a href=''>$text</a> "
            else "<a href='${completeContent.title.intraRefId}'>$text</a> ")
        }
        InlineStyle.ITALIC -> {
            "<i>$text</i> "
        }
        InlineStyle.BOLD_ITALIC -> {
            "<i><b>$text</b> </i> "
        }
        InlineStyle.BOLD -> {
            "<b>$text</b> "
        }
        else -> {
            // Plain text gets a trailing space unless it already ends a sentence
            if (text != null && !text.endsWith(".")) "$text "
            else "$text"
        }
    }
}
