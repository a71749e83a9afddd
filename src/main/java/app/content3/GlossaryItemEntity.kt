/*
 * Immutable row with every field private; its values leave the class only through toString,
 * equality and toGlossaryItem, which maps it onto the core GlossaryItem.
 */
package app.content3

import com.garvirio.core.entities.GlossaryItem

data class GlossaryItemEntity(
    private val id: Int,
    private val chapter: Int,
    private val title: String?,
    private val orderValue: Int,
    private val sectionRef: String?,
    private val type: Int,
    private val subType: Int
) {
    override fun toString(): String {
        return "GlossaryItemRoomEntity(id=$id, chapter=$chapter, title=$title, order_value=$orderValue, section_ref=$sectionRef, type=$type, sub_type=$subType)"
    }

    /**
     * Maps all seven fields by position, so reordering either constructor would swap the
     * same-typed Int arguments with no compile error.
     */
    fun toGlossaryItem(): GlossaryItem {
        return GlossaryItem(id, chapter, title, orderValue, sectionRef, type, subType)
    }

}
