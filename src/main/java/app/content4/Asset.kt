/*
 * Serializable asset record whose fields are all private, so outside code cannot read them
 * directly, but equals, hashCode and toString still use every field.
 */
package app.content4

import java.io.Serializable

data class Asset(
    private var id:Int=0,
    private var crossRef:Int=0,
    private var content:Int=0,
    private var assetRef:String?="",
    private var title:String?="",
    private var caption:String?="",
    private var source:String?="",
    private var link:String?=""
):Serializable
