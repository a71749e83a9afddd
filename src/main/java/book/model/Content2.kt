/*
 * Serializable content entry bundling text and order with optional crossRef, asset, style and
 * intraRef objects; toString labels it Content.
 */
package book.model

import java.io.Serializable

data class Content2(
    var id: Int?,
    var textOrder: Int?,
    var text: String?,
    var crossRef: ContentLink?,
    var asset: AssetModel?,
    var style: Style2?,
    var intraRef: IntraRefModel?
) : Serializable {
    override fun toString(): String {
        return "Content(id=$id, textOrder=$textOrder, text=$text, crossRef=$crossRef, asset=$asset, style=$style, intraRef=$intraRef)"
    }
}
