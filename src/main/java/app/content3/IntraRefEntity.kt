/*
 * Mutable record of three nullable string ids; glossaryText and content are private Ints seen only
 * through toString and equality.
 */
package app.content3

data class IntraRefEntity(
    var id: Int,
    private var glossaryText: Int,
    private var content: Int,
    var chapterRef: String?,
    var intraRefId: String?,
    var paraId: String?
) {
    override fun toString(): String {
        return "IntraRefRoomEntity(id=$id, glossary_text=$glossaryText, content=$content, chapter_ref=$chapterRef, intra_ref_id=$intraRefId, para_id=$paraId)"
    }
}
