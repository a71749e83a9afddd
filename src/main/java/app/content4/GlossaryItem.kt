package app.content4

import java.io.Serializable

/**
 * OrderValue and sectionRef stay private; id, stringResId (the chapter), title, contentType and
 * subType are public.
 */
data class GlossaryItem(
    var id:Int=0,
    var stringResId:Int=0,
    var title:String?="",
    private var orderValue:Int=0,
    private var sectionRef:String?="",
    var contentType:Int=0,
    var subType:Int=0
):Serializable
