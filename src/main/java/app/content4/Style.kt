/*
 * Declares Style2 rather than Style: a serializable record where only styleType is public and
 * htmlContent defaults to null.
 */
package app.content4

import java.io.Serializable

data class Style2(
    private var id:Int=0,
    private var glossaryText:Int=0,
    private var content:Int=0,
    private var htmlContent:String?=null,
    var styleType:String?=null
):Serializable
