/*
 * Home category row whose mutable id, title, description and hidden sit beside immutable order,
 * type, activation and text fields, all copied into the core HomeCategory.
 */
package app.content3

import com.garvirio.core.entities.HomeCategory

data class HomeCategoryEntity(
    var id: Int,
    var title: String?,
    var description: String?,
    var hidden: Int,
    val order: Int,
    val type: Int,
    val activated: Int,
    val subDescription: String?,
    val coverImage: String?
) {
    override fun toString(): String {
        // Prints order under the key ordre, the same label HomeSectionEntity uses.
        return "HomeCategoryRoomEntity(id=$id, title=$title, description=$description, hidden=$hidden, ordre=$order, type=$type, activated=$activated, sub_description=$subDescription, cover_image=$coverImage)"
    }

    /**
     * Nine positional arguments; the adjacent Ints hidden, order, type and activated must keep
     * this sequence, or they swap with no compile error.
     */
    fun toHomeCategory(): HomeCategory {
        return HomeCategory(
            id,
            title,
            description,
            hidden,
            order,
            type,
            activated,
            subDescription,
            coverImage
        )
    }

}
