/*
 * Converts a core Section entity tree into the book package's legacy models, following the same
 * steps as JdContentMapper. Sections become LegacySectionModel and paragraphs become
 * LegacyParagraphModel, while items, contents, cross-references, intra-references, assets and
 * styles map to Item2, Content2, CrossRef2, IntraRef2, Asset2 and LegacyStyleModel. toSection,
 * toItem and toParagraphe recurse into one another. Unlike the other mapper, a null styleType
 * reaches setBody as an empty string.
 */
package core.mapper

import book.Asset2
import book.Chapter2
import book.Content2
import book.CrossRef2
import book.IntraRef2
import book.Item2
import book.LegacyParagraphModel
import book.LegacySectionModel
import book.LegacyStyleModel
import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.Paragraphe
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.Style

object LegacyContentMapper {
  /**
   * Contents and items are read without a null check, so every paragraph gets both lists. The
   * paragraph's own section goes back through toSection.
   */
  private fun toParagraphe(paragraphe: Paragraphe): LegacyParagraphModel = LegacyParagraphModel(
    paragraphe.id,
    paragraphe.orderValue,
    paragraphe.paraID,
    paragraphe.title,
    paragraphe.contents.let {
      ArrayList<Content2>(10).apply { it.forEach { add(toContent(it)) } }
    },
    paragraphe.items.let { ArrayList<Item2>(10).apply { it.forEach { add(toItem(it)) } } },
    if (paragraphe.section != null) toSection(paragraphe.section) else null
  )

  /**
   * All eight asset fields are copied in order; a missing asset stays null in the Content2.
   */
  private fun toAsset(asset: Asset?): Asset2? {
    return if (asset != null) {
      Asset2(
        asset.id, asset.crossRef, asset.content,
        asset.assetRef, asset.title, asset.caption, asset.source, asset.link
      )
    } else {
      null
    }
  }

  /**
   * A null chapter still yields a Chapter2, with every field set to null.
   */
  fun toChapter(chapter: Chapter?) = Chapter2(
    chapter?.id, chapter?.title, chapter?.chapterRef,
    chapter?.fileName, chapter?.lang, chapter?.version
  )

  private fun toContent(content: Content): Content2 {
    return Content2(
      content.id,
      content.textOrder,
      content.text,
      toCrossRef(content.crossRef),
      toAsset(content.asset),
      toStyle(content.style),
      toIntraRef(content.intraRef)
    )
  }

  private fun toCrossRef(ref: CrossRef?): CrossRef2? {
    return if (ref != null) {
      // The fourth CrossRef2 argument is always null.
      CrossRef2(ref.id, ref.sectionRef, ref.text, null, ref.glossaryText, ref.content)
    } else {
      null
    }
  }

  private fun toIntraRef(ref: IntraRef?): IntraRef2? {
    return if (ref != null) {
      IntraRef2(ref.id, ref.chapterRef, ref.intraRefId, ref.paraId, ref.text)
    } else {
      null
    }
  }

  /**
   * Nested items are converted by recursion. Null items or contents lists stay null rather than
   * becoming empty, and the item's section goes through toSection.
   */
  fun toItem(item: Item): Item2 = Item2(
    item.id, item.annotation, item.itemID, item.itemOrder,
    item.parent,
    item.items?.let { ArrayList<Item2>(10).apply { it.forEach { add(toItem(it)) } } },
    item.contents?.let {
      ArrayList<Content2>(10).apply { it.forEach { add(toContent(it)) } }
    },
    if (null != item.section) toSection(item.section) else null
  )

  /**
   * toSection on sectionFullParent converts the whole parent chain. The items and paragraphs are
   * converted twice, once for the constructor and again for setBody, so each gets its own list
   * instances.
   */
  fun toSection(section: Section?): LegacySectionModel? = section?.let { srcSection ->
    LegacySectionModel(
      srcSection.id,
      srcSection.annotation,
      srcSection.fileName,
      srcSection.subType,
      srcSection.orderValue,
      srcSection.sectionRef,
      srcSection.startBy,
      srcSection.title,
      toChapter(srcSection.chapter),
      srcSection.items.let { ArrayList<Item2>(10).apply { it.forEach { add(toItem(it)) } } },
      srcSection.paragraphes.let {
        ArrayList<LegacyParagraphModel>(10).apply {
          it.forEach { add(toParagraphe(it)) }
        }
      },
      null,
      srcSection.styleType,
      toSection(srcSection.sectionFullParent)
    ).apply {
      // The constructor receives styleType as it is, but setBody receives "" when it is null, so
      // the body always gets a non-null style type.
      setBody(
        srcSection.items?.let {
          ArrayList<Item2>(10).apply { it.forEach { add(toItem(it)) } }
        },
        srcSection.paragraphes?.let {
          ArrayList<LegacyParagraphModel>(10).apply {
            it.forEach { add(toParagraphe(it)) }
          }
        },
        srcSection.styleType?.let { it } ?: ""
      )
    }
  }

  private fun toStyle(style: Style?): LegacyStyleModel? {
    return if (style != null) {
      // Only id, htmlContent and styleType are set; every other LegacyStyleModel parameter keeps
      // its default.
      LegacyStyleModel(style.id, htmlContent = style.htmlContent, styleType = style.styleType)
    } else {
      null
    }
  }
}
