/*
 * Item node whose items list nests further Item2 nodes, alongside Body contents and a Section3.
 */
package app.document

import java.io.Serializable

data class Item2 (
        val id: Int?, val annotation: String?,
        val itemID: String?, val itemOrder: Int?,
        val parent: Int?, val items: List<Item2>?,
        val contents: List<Body>?,val section: Section3?) : Serializable {
    /**
     * Recurses into nested items, contents and section, so the output grows with the subtree.
     */
    override fun toString(): String {
        return "Item(id=$id, annotation=$annotation, itemID=$itemID, itemOrder=$itemOrder, " +
                "parent=$parent, items=$items, contents=$contents, section=$section)"
    }


}
