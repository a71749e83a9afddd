/*
 * Mutable record attaching optional style_type and html_content strings to glossary_text and
 * content ids.
 */
package app.content3

data class StyleEntity(
    var id: Int,
    var glossary_text: Int,
    var content: Int,
    var style_type: String?,
    var html_content: String?)
