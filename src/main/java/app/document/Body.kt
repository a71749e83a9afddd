package app.document

import java.io.Serializable

/** A text fragment of an article, with the cross reference, asset, style and intra reference it carries. */
data class Body(
    val id: Int?,
    val textOrder: Int?,
    val text: String?,
    val crossRef: CrossRefDoc?,
    val asset: AssetDoc?,
    val style: Style2?,
    val intraRef: IntraRef2?
) : Serializable
