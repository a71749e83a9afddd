/*
 * Holds one ContentEntity with four lists of related rows. Every list defaults to empty, while the
 * content is lateinit and throws if read before it is set.
 */
package relation

import app.content3.AssetEntity
import app.content3.ContentEntity
import app.content3.CrossRefEntity
import app.content3.IntraRefEntity
import app.content3.StyleEntity

/** Room relation: a content row with its assets, styles and references. */
class CompleteContentRelation {
    lateinit var content: ContentEntity
    var assets: List<AssetEntity> = emptyList()
    var styles: List<StyleEntity> = emptyList()
    var intraRefs: List<IntraRefEntity> = emptyList()
    var crossRefs: List<CrossRefEntity> = emptyList()
}
