/*
 * Serializable glossary text entry where id and text are public, glossaryItem and orderText are
 * private, and every field is nullable.
 */
package app.content4

import java.io.Serializable

data class GlossaryText(
    var id:Int?=0,
    private var glossaryItem:Int?=0,
    var text:String?="",
    private var orderText:Int?=0
):Serializable
