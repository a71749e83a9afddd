/*
 * Serializable record of nullable chapter, paragraph and reference identifiers plus text; toString
 * prints it under the label IntraRef.
 */
package book.model

import java.io.Serializable

data class IntraRefModel(
    var id: Int?,
    var chapterRef: String?,
    var intraRefId: String?,
    var paraId: String?,
    var text: String?
) : Serializable {
    override fun toString(): String {
        return "IntraRef(id=$id, chapterRef=$chapterRef, intraRefId=$intraRefId, paraId=$paraId, text=$text)"
    }
}
