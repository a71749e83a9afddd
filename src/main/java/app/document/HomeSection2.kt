/*
 * Home section record in which every property defaults to 0 or an empty string, so a section can
 * be built by naming only the known fields.
 */
package app.document

import java.io.Serializable

data class HomeSection2 (val id: Int? = 0, val title: String? = "", val subTitle: String? = "", val description: String? = "",
                        val subDescription: String? = "",  val hidden: Int? = 0, val ordre: Int? = 0, val background: String? = "",
                        val cover: String? = "",  val picture: String? = "", val subType:Int? = 0, val activated: Int? = 0,
                        val homeCategory:Int? = 0) : Serializable {
    /**
     * Labels the output HomeSection, without the 2, and lists all thirteen properties.
     */
    override fun toString(): String {
        return "HomeSection(id=$id, title=$title, subTitle=$subTitle, description=$description, " +
                "subDescription=$subDescription, hidden=$hidden, ordre=$ordre, background=$background, " +
                "cover=$cover, picture=$picture, subType=$subType, activated=$activated, homeCategory=$homeCategory)"
    }


}
