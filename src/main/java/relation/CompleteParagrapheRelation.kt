/*
 * Holds a ParagraphEntity with its full content relations and its items, each item carrying its
 * own contents.
 */
package relation

import app.content3.ParagraphEntity

/** Room relation: a paragraph row with its contents and items. */
class CompleteParagrapheRelation {
    lateinit var paragraph: ParagraphEntity
    var contents: List<CompleteContentRelation> = emptyList()
    var items: List<CategoryItem> = emptyList()
}
