/*
 * Serializable cross-reference record that exposes only sectionRef; its Asset list can serialize
 * because Asset is Serializable too.
 */
package app.content4

import java.io.Serializable

data class CrossRef(
    private var id:Int=0,
    var sectionRef:String?=null,
    private var text:String?=null,
    private var assets:List<Asset>?=null,
    private var glossaryText:Int=0,
    private var content:Int=0,
):Serializable
