/*
 * Gathers three independent lists under one lateinit ChapterEntity; each starts empty, so a
 * chapter lacking one kind of row reads as none, never null.
 */
package relation

import app.content3.ChapterEntity
import app.content3.OutlineEntity

/** Room relation: a chapter row with its glossary items, sections and outlines. */
class ChapterDetail {
    lateinit var chapter: ChapterEntity
    var glossaryItems: List<CompleteGlossaryItemRelation> = emptyList()
    var sections: List<CompleteSectionRelation> = emptyList()
    var outlines: List<OutlineEntity> = emptyList()
}
