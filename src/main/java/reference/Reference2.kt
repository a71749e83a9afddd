/*
 * Serializable pair of nullable description and picture strings, printed under the name Reference.
 */
package reference

import java.io.Serializable

data class Reference2(val description: String?,
                      val picture: String?) : Serializable {

    override fun toString(): String = "Reference(description=$description, picture=$picture)"
}
