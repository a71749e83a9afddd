/*
 * Holds one glossary text entry as serializable data; its toString labels it GlossaryText, without
 * the 2.
 */
package app.document

import java.io.Serializable

data class GlossaryText2 (
    val id: Int?, val glossaryItem: Int?,
    val text: String?, val orderText: Int?) : Serializable {
    override fun toString(): String {
        return "GlossaryText(id=$id, glossaryItem=$glossaryItem, text=$text, orderText=$orderText)"
    }


}
