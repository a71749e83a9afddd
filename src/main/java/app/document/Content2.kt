package app.document

import java.io.Serializable

/**
 * A piece of text of an article, with the link, picture, style or inner reference it carries;
 * Article keeps it as its meta, Item2 and Paragraph as their contents.
 */
data class Content2(
    val id: Int?,
    val textOrder: Int?,
    val text: String?,
    val crossRef: CrossRefDoc?,
    val asset: AssetDoc?,
    val style: Style2?,
    val intraRef: IntraRef2?
) : Serializable
