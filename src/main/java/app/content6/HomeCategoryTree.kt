package app.content6

import java.io.Serializable

/**
 * A home category with its sections, as the favourites screens get it; either part is null when
 * the stored category lacks it.
 */
data class HomeCategoryTree(
    val category: HomeCategory2?,
    val sections: List<HomeSection2?>?
) : Serializable
