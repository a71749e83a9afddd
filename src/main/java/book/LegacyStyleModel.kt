package book

import java.io.Serializable

/**
 * Inline style of a content fragment in the nested-list model; styleType names the style (bold,
 * italic, cross-ref ...).
 */
data class LegacyStyleModel(
    val id: Int?,
    val glossaryText: Int = 0,
    val content: Int = 0,
    val htmlContent: String?,
    val styleType: String?
) : Serializable {
    /** The name the nested-list renderer reads. */
    val type: String? get() = styleType
}
