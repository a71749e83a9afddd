/*
 * Serializable holder for one asset's numeric links and optional text fields, with a toString that
 * labels the output Asset.
 */
package book.model

import java.io.Serializable

data class AssetModel(
    var id: Int,
    var crossRef: Int,
    var content: Int,
    var assetRef: String?,
    var title: String?,
    var caption: String?,
    var source: String?,
    var link: String?

) : Serializable {
    override fun toString(): String {
        return "Asset(id=$id, crossRef=$crossRef, content=$content, assetRef=$assetRef, title=$title, caption=$caption, source=$source, link=$link)"
    }
}
