/*
 * Nests each glossary item's texts as full relations, so their assets and references come along
 * too.
 */
package relation

import app.content3.GlossaryItemEntity

/** Room relation: a glossary item row with its texts. */
class CompleteGlossaryItemRelation {
    lateinit var glossaryItem: GlossaryItemEntity
    var glossaryTexts: List<CompleteGlossaryTextRelation> = emptyList()
}
