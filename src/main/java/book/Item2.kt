package book

import java.io.Serializable

/**
 * Recursive: items holds child Items, so serializing an item also serializes its whole subtree.
 */
data class Item(var id: Int?, var annotation: String?, var itemID: String?, var itemOrder:Int?, var parent: Int?, var items: MutableList<Item>?, var contents: MutableList<Content>?, var section: LegacySectionModel?) : Serializable
