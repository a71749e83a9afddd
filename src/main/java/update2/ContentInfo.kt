/*
 * One feature title with optional sub-items, printed under the label Content.
 */
package update2

data class ContentInfo( val new_content_title: String, val new_subcontents: List<String>?){

    override fun toString(): String =
        "Content(new_content_title=$new_content_title, new_subcontents=$new_subcontents)"
}
