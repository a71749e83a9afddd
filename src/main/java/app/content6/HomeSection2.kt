/*
 * Mutable serializable home section; each of its thirteen properties has a default.
 */
package app.content6

import java.io.Serializable

/**
 * With all parameters defaulted, the JVM gains a no-argument constructor; fields start as 0 or
 * empty, and are null only if set so explicitly.
 */
data class HomeSection2(
    var id: Int? = 0,
    var title: String? = "",
    var subTitle: String? = "",
    var description: String? = "",
    var subDescription: String? = "",
    var hidden: Int? = 0,
    var ordre: Int? = 0,
    var background: String? = "",
    var cover: String? = "",
    var picture: String? = "",
    var subType: Int? = 0,
    var activated: Int? = 0,
    var homeCategory: Int? = 0
) : Serializable {
    /**
     * The label omits the 2 suffix and lists properties in constructor order.
     */
    override fun toString(): String =
        "HomeSection(id=$id, title=$title, subTitle=$subTitle, description=$description, subDescription=$subDescription, hidden=$hidden, ordre=$ordre, background=$background, cover=$cover, picture=$picture, subType=$subType, activated=$activated, homeCategory=$homeCategory)"
}
