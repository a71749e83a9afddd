/*
 * Serializable tree node: each item may hold child Item2s, contents and an optional section.
 */
package book

import java.io.Serializable

data class Item2(var id: Int?, var annotation: String?, var itemID: String?, var itemOrder:Int?, var parent: Int?, var items: MutableList<Item2>?, var contents: MutableList<Content2>?, var section: LegacySectionModel?) : Serializable
