/*
 * Home section row that holds titles, descriptions, image strings, flags and a homeCategory
 * integer; toHomeSection copies all thirteen fields into the core HomeSection.
 */
package app.content3

import com.garvirio.core.entities.HomeSection

data class HomeSectionEntity(
    var id: Int,
    var title: String?,
    var subTitle: String?,
    var description: String?,
    val subDescription: String?,
    var hidden: Int,
    val order: Int,
    val background: String?,
    val cover: String?,
    val picture: String?,
    val subType: Int,
    val activated: Int,
    val homeCategory: Int
) {
    override fun toString(): String {
        // Keys are snake_case, and order appears as ordre, matching HomeCategoryEntity's output.
        return "HomeSectionRoomEntity(id=$id, title=$title, sub_title=$subTitle, description=$description, sub_description=$subDescription, hidden=$hidden, ordre=$order, background=$background, cover=$cover, picture=$picture, sub_type=$subType, activated=$activated, home_category=$homeCategory)"
    }

    /**
     * Arguments follow declaration order; the String runs (title to subDescription, background to
     * picture) and the trailing Ints could be swapped with no compile error.
     */
    fun toHomeSection(): HomeSection {
        return HomeSection(
            id,
            title,
            subTitle,
            description,
            subDescription,
            hidden,
            order,
            background,
            cover,
            picture,
            subType,
            activated,
            homeCategory
        )
    }

}
