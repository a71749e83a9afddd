/*
 * Private mutable row mapped onto the core GlossaryText; with no public accessors, toGlossaryText
 * is the main way its values leave the class.
 */
package app.content3

import com.garvirio.core.entities.GlossaryText

data class GlossaryTextEntity(
    private var id: Int,
    private var glossaryItem: Int,
    private var text: String?,
    private var orderText: Int
) {
    override fun toString(): String {
        return "GlossaryTextRoomEntity(id=$id, glossary_item=$glossaryItem, text=$text, order_text=$orderText)"
    }

    /**
     * Arguments follow the declaration order: id, glossaryItem, text, orderText.
     */
    fun toGlossaryText(): GlossaryText {
        return GlossaryText(id, glossaryItem, text, orderText)
    }

}
