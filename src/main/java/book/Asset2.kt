/*
 * Serializable mutable asset record with three non-null integers and five nullable strings.
 */
package book

import java.io.Serializable

data class Asset2(var id: Int, var crossRef: Int, var content: Int, var assetRef: String?, var title:String?, var caption:String?, var source:String?, var link:String?) : Serializable
