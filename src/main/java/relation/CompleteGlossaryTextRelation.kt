/*
 * Mirrors CompleteContentRelation for a glossary text: a lateinit GlossaryTextEntity with assets,
 * cross references, intra references and styles, each list empty rather than null when nothing is
 * related.
 */
package relation

import app.content3.AssetEntity
import app.content3.CrossRefEntity
import app.content3.GlossaryTextEntity
import app.content3.IntraRefEntity
import app.content3.StyleEntity

/** Room relation: a glossary text row with its assets, styles and references. */
class CompleteGlossaryTextRelation {
    lateinit var glossaryText: GlossaryTextEntity
    var assets: List<AssetEntity> = emptyList()
    var crossRefs: List<CrossRefEntity> = emptyList()
    var intraRefs: List<IntraRefEntity> = emptyList()
    var styles: List<StyleEntity> = emptyList()
}
