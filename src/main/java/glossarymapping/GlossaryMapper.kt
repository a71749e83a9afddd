/*
 * Converts a database glossary item and its texts into the screens' Glossary. The item's fields
 * are copied one to one. Each text becomes a GlossaryEntry, and its assets, cross references,
 * intra references and styles are converted along with it. toAsset serves both a text's own assets
 * and each cross reference's assets.
 */
package glossarymapping

import app.content4.Asset
import app.content4.CrossRef
import app.content4.Glossary
import app.content4.GlossaryEntry
import app.content4.GlossaryItem
import app.content4.GlossaryText
import app.content4.IntraRef
import app.content4.Style2
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import com.garvirio.core.entities.fromrelations.CompleteGlossaryText

/**
 * Maps a glossary entry of the content database to the glossary screens' model; missing lists
 * become empty.
 */
object GlossaryMapper {
    fun toGlossary(item: CompleteGlossaryItem): Glossary {
        val glossaryItem = item.glossaryItem
        // A null text list stays null in the result; it does not become an empty list.
        return Glossary(
            GlossaryItem(
                glossaryItem.id, glossaryItem.chapter, glossaryItem.title, glossaryItem.orderValue,
                glossaryItem.sectionRef, glossaryItem.type, glossaryItem.subType
            ),
            item.completeGlossaryTextList?.map { toEntry(it) }
        )
    }

    private fun toEntry(text: CompleteGlossaryText): GlossaryEntry {
        val glossaryText = text.glossaryText
        // Null asset and style lists stay null, while null cross-reference and intra-reference
        // lists become empty. Each null field of an intra reference becomes an empty string, so
        // IntraRef never receives a null.
        return GlossaryEntry(
            GlossaryText(glossaryText.id, glossaryText.glossaryItem, glossaryText.text, glossaryText.orderText),
            text.assetList?.map { toAsset(it) },
            text.crossRefList.orEmpty().map { CrossRef(it.id, it.sectionRef, it.text, it.assets?.map { asset -> toAsset(asset) }, it.glossaryText, it.content) },
            text.intraRefList.orEmpty().map { IntraRef(it.id, it.chapterRef ?: "", it.intraRefId ?: "", it.paraId ?: "", it.text ?: "") },
            text.styleList?.map { Style2(it.id, it.glossaryText, it.content, it.htmlContent, it.styleType) }
        )
    }

    private fun toAsset(asset: com.garvirio.core.entities.Asset) =
        Asset(asset.id, asset.crossRef, asset.content, asset.assetRef, asset.title, asset.caption, asset.source, asset.link)
}
