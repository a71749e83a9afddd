/*
 * Holds one reference record with chapter, reference and paragraph ids plus its text, as
 * serializable data.
 */
package app.document

import java.io.Serializable

data class IntraRef2 (
    val id: Int?, val chapterRef: String?, val intraRefId: String?, val paraId: String?, val text: String?) : Serializable {
    override fun toString(): String {
        return "IntraRef(id=$id, chapterRef=$chapterRef, intraRefId=$intraRefId, paraId=$paraId, text=$text)"
    }


}
