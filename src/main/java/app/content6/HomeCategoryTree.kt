package app.content6

import java.io.Serializable

/** A home category with its home sections, as the favorites screens receive it. */
data class HomeCategoryTree(
    val category: HomeCategory2?,
    val sections: List<HomeSection2?>?
) : Serializable
