/*
 * Serializable reference record whose String fields are non-null and default to empty; only paraId
 * is readable from outside.
 */
package app.content4

import java.io.Serializable

data class IntraRef(
    private var id:Int=0,
    private var chapterRef:String="",
    private var intraRefId:String="",
    var paraId:String="",
    private var text:String=""
):Serializable
