/*
 * Serializable link record with section reference, text and assets; glossaryText and content
 * cannot be null, and toString labels it CrossRef.
 */
package book.model

import java.io.Serializable

data class ContentLink(
    var id: Int?,
    var sectionRef: String?,
    var text: String?,
    var assets: List<AssetModel>?,
    var glossaryText: Int,
    var content: Int
) : Serializable {
    override fun toString(): String {
        return "CrossRef(id=$id, sectionRef=$sectionRef, text=$text, assets=$assets, glossaryText=$glossaryText, content=$content)"
    }
}
