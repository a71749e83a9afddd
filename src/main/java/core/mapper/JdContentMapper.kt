/*
 * Converts a core Section entity tree into book.model types. Sections become Section2, their items
 * and paragraphs become Item2 and Paragraph, and each content becomes Content2 together with its
 * cross-reference, asset, style and intra-reference. toSection, toItem and toParagraphe call one
 * another, so nested items, the sections they point to and each section's parent chain are all
 * converted depth first. Every list is rebuilt as a new ArrayList.
 */
package core.mapper

import book.model.AssetModel
import book.model.Chapter2
import book.model.Content2
import book.model.ContentLink
import book.model.IntraRefModel
import book.model.Item2
import book.model.Paragraph
import book.model.Section2
import book.model.Style2
import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.Paragraphe
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.Style

object JdContentMapper {
  /**
   * Unlike toSection, a null chapter still yields a Chapter2, with every field set to null.
   */
  fun toChapter(chapter: Chapter?) = Chapter2(
    chapter?.id, chapter?.title, chapter?.chapterRef,
    chapter?.fileName, chapter?.lang, chapter?.version
  )

  private fun toAsset(asset: Asset?): AssetModel? {
    return if (asset != null) {
      AssetModel(
        asset.id, asset.crossRef, asset.content,
        asset.assetRef, asset.title, asset.caption, asset.source, asset.link
      )
    } else {
      null
    }
  }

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

  private fun toCrossRef(ref: CrossRef?): ContentLink? {
    return if (ref != null) {
      // The fourth ContentLink argument is always null.
      ContentLink(ref.id, ref.sectionRef, ref.text, null, ref.glossaryText, ref.content)
    } else {
      null
    }
  }

  private fun toIntraRef(ref: IntraRef?): IntraRefModel? {
    return if (ref != null) {
      IntraRefModel(
        ref.id, ref.chapterRef, ref.intraRefId,
        ref.paraId, ref.text
      )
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

  private fun toParagraphe(paragraphe: Paragraphe): Paragraph = Paragraph(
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

  private fun toStyle(style: Style?): Style2? {
    return if (style != null) {
      // Only id, htmlContent and styleType are set; every other Style2 parameter keeps its
      // default.
      Style2(style.id, htmlContent = style.htmlContent, styleType = style.styleType)
    } else {
      null
    }
  }

  /**
   * toSection on sectionFullParent converts the whole parent chain. The items and paragraphs are
   * converted twice, once for the constructor and again for setBody, so each gets its own list
   * instances.
   */
  fun toSection(section: Section?): Section2? = section?.let { srcSection ->
    Section2(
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
      srcSection.paragraphes.let { ArrayList<Paragraph>(10).apply { it.forEach { add(toParagraphe(it)) } } },
      null,
      srcSection.styleType,
      toSection(srcSection.sectionFullParent)
    ).apply {
      // setBody gets the converted lists and the section's styleType passed through unchanged.
      setBody(
        srcSection.items?.let {
          ArrayList<Item2>(10).apply { it.forEach { add(toItem(it)) } }
        },
        srcSection.paragraphes?.let {
          ArrayList<Paragraph>(10).apply { it.forEach { add(toParagraphe(it)) } }
        },
        srcSection.styleType?.let { it }
      )
    }
  }
}
