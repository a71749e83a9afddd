/*
 * Holds one asset record as immutable integer links and nullable text fields; glossaryText is
 * private, so only equality and toString expose it.
 */
package app.content3

data class AssetEntity(
    val id: Int,
    val crossRef: Int,
    private val glossaryText: Int,
    val content: Int,
    val assetRef: String?,
    val title: String?,
    val caption: String?,
    val source: String?,
    val link: String?
) {
    override fun toString(): String {
        return "AssetRoomEntity(id=$id, cross_ref=$crossRef, glossary_text=$glossaryText, content=$content, asset_ref=$assetRef, title=$title, caption=$caption, source=$source, link=$link)"
    }
}
