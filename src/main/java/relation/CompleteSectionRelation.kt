/*
 * Nests paragraphs, each with contents and items, under a SectionEntity, plus items that belong to
 * the section directly.
 */
package relation

import app.content3.SectionEntity

/** Room relation: a section row with its paragraphs and items. */
class CompleteSectionRelation {
    lateinit var section: SectionEntity
    var paragraphs: List<CompleteParagrapheRelation> = emptyList()
    var items: List<CategoryItem> = emptyList()
}
