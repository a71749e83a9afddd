package book

import java.io.Serializable

/**
 * The assets list itself is nullable, which is distinct from an empty list.
 */
data class CrossRef(var id: Int?,var sectionRef: String?, var text: String?, var assets: List<Asset>?, var glossaryText : Int, var content : Int) : Serializable
