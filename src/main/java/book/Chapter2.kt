/*
 * Serializable chapter record whose fields, including the id, may all be null.
 */
package book

import java.io.Serializable

data class Chapter2(var id: Int?, var title: String?, var chapterRef: String?, var fileName: String?, var lang: String?, var version: String?) : Serializable
