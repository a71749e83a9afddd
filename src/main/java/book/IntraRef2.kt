/*
 * Serializable intra-reference record whose five fields, including the id, may all be null.
 */
package book

import java.io.Serializable

data class IntraRef2(var id: Int?, var chapterRef: String?, var intraRefId: String?, var paraId: String?, var text: String?) : Serializable
