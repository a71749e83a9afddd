/*
 * Serializable cross-reference with nullable text and assets, plus two non-null integer fields.
 */
package book

import java.io.Serializable

data class CrossRef2(var id: Int?,var sectionRef: String?, var text: String?, var assets: List<Asset2>?, var glossaryText : Int, var content : Int) : Serializable
