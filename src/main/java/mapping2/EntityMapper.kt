/*
 * Converts the core entities and their relation bundles into app.document types, with one
 * top-level function per source type, exposed to Java under the class name set by JvmName. Every
 * function takes a nullable input and returns null for null through a safe-call let, so callers
 * can pass missing fields straight through. The tree functions take the Complete* bundles, unwrap
 * the parent entity with its plain mapper and map each child list with the matching tree or plain
 * mapper, so one call walks a whole relation graph. Plain mappers copy scalar fields one to one
 * and recurse into nested entities.
 */
@file:JvmName("EntityMapper")

package mapping2

import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.GlossaryText
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.Paragraphe
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.Style
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.core.entities.fromrelations.CompleteContent
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import com.garvirio.core.entities.fromrelations.CompleteGlossaryText
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory
import com.garvirio.core.entities.fromrelations.CompleteItem
import com.garvirio.core.entities.fromrelations.CompleteParagraphe
import com.garvirio.core.entities.fromrelations.CompleteSection
import app.document.AssetDoc
import app.document.Article
import app.document.Book
import app.document.Body
import app.document.Catalog
import app.document.Category2
import app.document.Chapter2
import app.document.ChapterInfo
import app.document.CrossRefDoc
import app.document.GlossaryItemDoc
import app.document.GlossaryText2
import app.document.Group
import app.document.HomeCategory2
import app.document.HomeSection2
import app.document.Index
import app.document.IntraRef2
import app.document.Item2
import app.document.Paragraph
import app.document.Section2
import app.document.Section3
import app.document.Style2

/**
 * Copies all eight fields unchanged; the only conversion is null in, null out.
 */
fun toAssetDto(it: Asset?): AssetDoc? {
    return it?.let {
        AssetDoc(
            id = it.id,
            crossRef = it.crossRef,
            content = it.content,
            assetRef = it.assetRef,
            title = it.title,
            caption = it.caption,
            source = it.source,
            link = it.link
        )
    }
}

/**
 * Flat copy of six fields with no nested mapping; it is the leaf that toChapterTreeDto and
 * toSectionDto use for chapters.
 */
fun toChapterDto(it: Chapter?): ChapterInfo? {
    return it?.let {
        ChapterInfo(
            id = it.id,
            title = it.title,
            chapterRef = it.chapterRef,
            fileName = it.fileName,
            lang = it.lang,
            version = it.version
        )
    }
}

/**
 * Builds the tree positionally: chapter, then glossary trees, then section trees. A null child
 * list stays null rather than becoming empty, and null elements inside the lists become null
 * entries, since the tree mappers are called here without !!.
 */
fun toChapterTreeDto(it: CompleteChapter?): Catalog? {
    return it?.let {
        Catalog(
            it.chapter?.let { chapter -> toChapterDto(chapter) },
            it.completeGlossaryItemList?.map { item ->
                toGlossaryItemTreeDto(item)
            },
            it.completeSectionList?.map { section ->
                toSectionTreeDto(section)
            }
        )
    }
}

/**
 * The positional order here (assets, styles, intra refs, cross refs) differs from
 * toGlossaryTextTreeDto and must match the Article constructor's parameter order.
 */
fun toContentTreeDto(it: CompleteContent?): Article? {
    return it?.let {
        Article(
            it.content?.let { content -> toContentDto(content) },
            it.assetList?.map { asset -> toAssetDto(asset) },
            it.styleList?.map { style -> toStyleDto(style) },
            it.intraRefList?.map { intraRef -> toIntraRefDto(intraRef) },
            it.crossRefList?.map { crossRef -> toCrossRefDto(crossRef) }
        )
    }
}

fun toGlossaryItemTreeDto(it: CompleteGlossaryItem?): Index? {
    return it?.let {
        Index(
            it.glossaryItem?.let { item -> toGlossaryItemDto(item) },
            it.completeGlossaryTextList?.map { text ->
                toGlossaryTextTreeDto(text)
            }
        )
    }
}

/**
 * Same child kinds as toContentTreeDto, but passed as text, assets, cross refs, intra refs,
 * styles; the order must match Chapter2's constructor.
 */
fun toGlossaryTextTreeDto(it: CompleteGlossaryText?): Chapter2? {
    return it?.let {
        Chapter2(
            it.glossaryText?.let { text -> toGlossaryTextDto(text) },
            it.assetList?.map { asset -> toAssetDto(asset) },
            it.crossRefList?.map { crossRef -> toCrossRefDto(crossRef) },
            it.intraRefList?.map { intraRef -> toIntraRefDto(intraRef) },
            it.styleList?.map { style -> toStyleDto(style) }
        )
    }
}

/**
 * Home sections go through the flat mapper, not a tree mapper, so the result is only two levels
 * deep.
 */
fun toHomeCategoryTreeDto(it: CompleteHomeCategory?): Section2? {
    return it?.let {
        Section2(
            it.homeCategory?.let { category -> toHomeCategoryDto(category) },
            it.homeSectionList?.map { section -> toHomeSectionDto(section) }
        )
    }
}

/**
 * Every content tree is built in full for each item, so the work grows with the number of items
 * times their contents.
 */
fun toItemTreeDto(it: CompleteItem?): Book? {
    return it?.let {
        Book(
            it.item?.let { item -> toItemDto(item) },
            it.completeContentList?.map { content ->
                toContentTreeDto(content)
            }
        )
    }
}

fun toParagraphTreeDto(it: CompleteParagraphe?): Group? {
    return it?.let {
        Group(
            it.paragraphe?.let { paragraphe -> toParagraphDto(paragraphe) },
            it.completeContentList?.map { content ->
                toContentTreeDto(content)
            },
            it.completeItemList?.map { item ->
                toItemTreeDto(item)
            }
        )
    }
}

/**
 * Unlike the item list, each paragraph tree is forced non-null with !!: a null element in
 * completeParagrapheList throws NullPointerException instead of leaving a null entry.
 */
fun toSectionTreeDto(it: CompleteSection?): Category2? {
    return it?.let {
        Category2(
            it.section?.let { section -> toSectionDto(section) },
            it.completeParagrapheList?.map { paragraphe ->
                toParagraphTreeDto(paragraphe)!!
            },
            it.completeItemList?.map { item ->
                toItemTreeDto(item)
            }
        )
    }
}

/**
 * Each nested reference is mapped through its own mapper and a null reference stays null. Example:
 * a content with a style and no asset yields a Body whose style is a Style2 and whose asset is
 * null.
 */
fun toContentDto(it: Content?): Body? {
    return it?.let {
        Body(
            id = it.id,
            textOrder = it.textOrder,
            text = it.text,
            crossRef = it.crossRef?.let { ref -> toCrossRefDto(ref) },
            asset = it.asset?.let { asset -> toAssetDto(asset) },
            style = it.style?.let { style -> toStyleDto(style) },
            intraRef = it.intraRef?.let { intraRef -> toIntraRefDto(intraRef) }
        )
    }
}

/**
 * A null assets list stays null, but a null element inside it throws through !!.
 */
fun toCrossRefDto(it: CrossRef?): CrossRefDoc? {
    return it?.let {
        CrossRefDoc(
            id = it.id,
            sectionRef = it.sectionRef,
            text = it.text,
            assets = it.assets?.map { asset -> toAssetDto(asset)!! },
            glossaryText = it.glossaryText
        )
    }
}

fun toGlossaryItemDto(it: GlossaryItem?): GlossaryItemDoc? {
    return it?.let {
        GlossaryItemDoc(
            id = it.id,
            chapter = it.chapter,
            title = it.title,
            orderValue = it.orderValue,
            sectionRef = it.sectionRef,
            subType = it.subType,
            subCategory = it.subType
        )
    }
}

fun toGlossaryTextDto(it: GlossaryText?): GlossaryText2? {
    return it?.let {
        GlossaryText2(
            id = it.id,
            glossaryItem = it.glossaryItem,
            text = it.text,
            orderText = it.orderText
        )
    }
}

/**
 * Nine fields copied as they are, with no nested mapping.
 */
fun toHomeCategoryDto(it: HomeCategory?): HomeCategory2? {
    return it?.let {
        HomeCategory2(
            id = it.id,
            title = it.title,
            description = it.description,
            hidden = it.hidden,
            ordre = it.ordre,
            type = it.type,
            activated = it.activated,
            subDescription = it.subDescription,
            coverImage = it.coverImage
        )
    }
}

/**
 * homeCategory is copied as the raw value, not mapped through toHomeCategoryDto.
 */
fun toHomeSectionDto(it: HomeSection?): HomeSection2? {
    return it?.let {
        HomeSection2(
            id = it.id,
            title = it.title,
            subTitle = it.subTitle,
            description = it.description,
            subDescription = it.subDescription,
            hidden = it.hidden,
            ordre = it.ordre,
            background = it.background,
            cover = it.cover,
            picture = it.picture,
            subType = it.subType,
            activated = it.activated,
            homeCategory = it.homeCategory
        )
    }
}

fun toIntraRefDto(it: IntraRef?): IntraRef2? {
    return it?.let {
        IntraRef2(
            id = it.id,
            chapterRef = it.chapterRef,
            intraRefId = it.intraRefId,
            paraId = it.paraId,
            text = it.text
        )
    }
}

/**
 * Recursive: child items map through this same function and section through toSectionDto, which
 * can map items again, so the depth follows the nesting of the entities. A null element in items
 * or contents throws through !!.
 */
fun toItemDto(it: Item?): Item2? {
    return it?.let {
        Item2(
            id = it.id,
            annotation = it.annotation,
            itemID = it.itemID,
            itemOrder = it.itemOrder,
            parent = it.parent,
            items = it.items?.map { item -> toItemDto(item)!! },
            contents = it.contents?.map { content -> toContentDto(content)!! },
            section = it.section?.let { section -> toSectionDto(section) }
        )
    }
}

/**
 * Mirrors toItemDto: contents and items use !! on each element, while a missing section stays
 * null.
 */
fun toParagraphDto(it: Paragraphe?): Paragraph? {
    return it?.let {
        Paragraph(
            id = it.id,
            orderValue = it.orderValue,
            paraID = it.paraID,
            title = it.title,
            contents = it.contents?.map { content -> toContentDto(content)!! },
            items = it.items?.map { item -> toItemDto(item)!! },
            section = it.section?.let { section -> toSectionDto(section) }
        )
    }
}

/**
 * Mutually recursive with toItemDto and toParagraphDto, and with itself through sections and
 * sectionFullParent; each non-null link is mapped, so a chain of three parents yields a result
 * three levels deep. List elements use !!, while null lists stay null.
 */
fun toSectionDto(it: Section?): Section3? {
    return it?.let {
        Section3(
            id = it.id,
            annotation = it.annotation,
            fileName = it.fileName,
            subType = it.subType,
            orderValue = it.orderValue,
            sectionRef = it.sectionRef,
            startBy = it.startBy,
            title = it.title,
            chapter = it.chapter?.let { chapter -> toChapterDto(chapter) },
            items = it.items?.map { item -> toItemDto(item)!! },
            paragraphes = it.paragraphes?.map { paragraphe -> toParagraphDto(paragraphe)!! },
            sections = it.sections?.map { section -> toSectionDto(section)!! },
            styleType = it.styleType,
            sectionFullParent = it.sectionFullParent?.let { section -> toSectionDto(section) }
        )
    }
}

/**
 * Flat copy; htmlContent is passed through unchanged, with no parsing.
 */
fun toStyleDto(it: Style?): Style2? {
    return it?.let {
        Style2(
            id = it.id,
            glossaryText = it.glossaryText,
            content = it.content,
            htmlContent = it.htmlContent,
            styleType = it.styleType
        )
    }
}
