package app.content4

import java.io.Serializable

/**
 * OrderValue and sectionRef stay private; id, chapter, title, type, subType are public.
 */
data class GlossaryItem(
    var id:Int=0,
    var chapter:Int=0,
    var title:String?="",
    private var orderValue:Int=0,
    private var sectionRef:String?="",
    var type:Int=0,
    var subType:Int=0
):Serializable
