/*
 * Converts Room relation and entity objects from the content database into the core entity types,
 * building nested results from the bottom up. Composite mappers such as
 * completeChapterFromComplete call the section, paragraph, item and content mappers. Those in turn
 * call the small reference, asset and style converters, so one chapter relation becomes a full
 * tree in one call. Search-list builders turn minimal glossary, section and constant rows into
 * SearchItem rows with a fixed type code and the current time. The object keeps no fields of its
 * own, and questionFromEntity also reads the database, once per question, to attach its reference.
 */
package app.content3

import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Category
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.ChoicesCk
import com.garvirio.core.entities.Constant
import com.garvirio.core.entities.ConstantDetail
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.MinimumGlossary
import com.garvirio.core.entities.MinimumSection
import com.garvirio.core.entities.OverviewItem
import com.garvirio.core.entities.Paragraphe
import com.garvirio.core.entities.Question
import com.garvirio.core.entities.QuestionCk
import com.garvirio.core.entities.Reference
import com.garvirio.core.entities.SearchItem
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.Style
import com.garvirio.core.entities.SubCategory
import com.garvirio.core.entities.TopicCk
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.core.entities.fromrelations.CompleteContent
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import com.garvirio.core.entities.fromrelations.CompleteGlossaryText
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory
import com.garvirio.core.entities.fromrelations.CompleteItem
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem
import com.garvirio.core.entities.fromrelations.CompleteParagraphe
import com.garvirio.core.entities.fromrelations.CompleteSection
import relation.CategoryItem
import relation.CategoryWithSections
import relation.CategoryWithSubcategories
import relation.ChapterDetail
import relation.CompleteContentRelation
import relation.CompleteGlossaryItemRelation
import relation.CompleteOverviewItemRelation
import relation.CompleteParagrapheRelation
import relation.CompleteQuestion
import relation.CompleteSectionRelation
import relation.CompleteSubCategory
import relation.CompleteTopic
import relation.ConstantWithDetails
import java.util.Date

/** Maps the content database's Room relations to core entities. */
object EntityMapper {


/**
 * Copies a home category row field by field; the entity's order becomes the core ordre field, and
 * no hidden or activated filtering happens here.
 */
fun homeCategoryFromEntity(homeCategory: HomeCategoryEntity): HomeCategory {
    return HomeCategory(
        id = homeCategory.id,
        title = homeCategory.title,
        description = homeCategory.description,
        hidden = homeCategory.hidden,
        ordre = homeCategory.order,
        type = homeCategory.type,
        activated = homeCategory.activated,
        subDescription = homeCategory.subDescription,
        coverImage = homeCategory.coverImage
    )
}

/**
 * Copies a home section row, again mapping order to ordre, and keeps the parent homeCategory value
 * so the section stays tied to its category. Hidden rows are filtered by the caller,
 * completeHomeCategoryFromComplete, not here.
 */
private fun homeSectionFromEntity(homeSectionEntity: HomeSectionEntity): HomeSection {
    return HomeSection(
        id = homeSectionEntity.id,
        title = homeSectionEntity.title,
        subTitle = homeSectionEntity.subTitle,
        description = homeSectionEntity.description,
        subDescription = homeSectionEntity.subDescription,
        hidden = homeSectionEntity.hidden,
        ordre = homeSectionEntity.order,
        background = homeSectionEntity.background,
        cover = homeSectionEntity.cover,
        picture = homeSectionEntity.picture,
        subType = homeSectionEntity.subType,
        activated = homeSectionEntity.activated,
        homeCategory = homeSectionEntity.homeCategory
    )
}

/**
 * Builds a search-list row for a glossary entry with the fixed type code 1 and userId 0. The
 * glossary's own type and subType become contentType and contentSubType. Date() stamps the moment
 * of mapping, so two calls for the same entry give different dates.
 */
fun groupItemFromMinimumGlossary(minimumGlossary: MinimumGlossary): SearchItem {
    return SearchItem(
        id = minimumGlossary.id,
        userId = 0,
        type = 1,
        contentType = minimumGlossary.type,
        contentSubType = minimumGlossary.subType,
        title = minimumGlossary.title,
        date = Date()
    )
}

/**
 * Section counterpart with type code 11; the section has only a subType, so it fills both content
 * fields. For a section with subType 3, the row gets contentType 3 and contentSubType 3.
 */
fun groupItemFromMinimumSection(minimumSection: MinimumSection): SearchItem {
    return SearchItem(
        id = minimumSection.id,
        userId = 0,
        type = 11,
        contentType = minimumSection.subType,
        contentSubType = minimumSection.subType,
        title = minimumSection.title,
        date = Date()
    )
}

/**
 * Builds a search row for a constant with type 18, contentType 4 and contentSubType 0, and prefers
 * the HTML-formatted name as the title.
 */
fun groupItemFromConstant(minimumGlossary: ConstantWithDetails): SearchItem {
    val minimum = minimumGlossary.constant
    return if (minimum.nameFormatHTML != null) {
        SearchItem(
            id = minimum.id,
            userId = 0,
            type = 18,
            contentType = 4,
            contentSubType = 0,
            title = minimum.nameFormatHTML!!,
            date = Date()
        )
    } else {
        // Reached only when nameFormatHTML is null; name must then be non-null, or the non-null
        // assertion throws a NullPointerException.
        SearchItem(
            id = minimum.id,
            userId = 0,
            type = 18,
            contentType = 4,
            contentSubType = 0,
            title = minimum.name!!,
            date = Date()
        )
    }
}

/**
 * A null input gives a null result, so callers can pass firstOrNull() straight through; only id
 * and section_ref are carried over.
 */
private fun crossRefFromEntity(crossRefEntity: CrossRefEntity?): CrossRef? {
    return if (crossRefEntity != null) {
        return CrossRef(crossRefEntity.id, crossRefEntity.section_ref)
    } else {
        null
    }
}

/**
 * Same null pass-through as crossRefFromEntity, keeping the chapter, intra-reference and paragraph
 * ids of the target.
 */
private fun intraRefFromEntity(intraRefEntity: IntraRefEntity?): IntraRef? {
    return if (intraRefEntity != null) {
        IntraRef(
            intraRefEntity.id,
            intraRefEntity.chapterRef,
            intraRefEntity.intraRefId,
            intraRefEntity.paraId
        )
    } else {
        null
    }
}

/**
 * The plain Content holds at most one link of each kind: only the first cross-reference and the
 * first intra-reference in the relation are kept, and an empty list yields null. With two
 * cross-refs, only the one listed first appears here, while completeContentFromComplete keeps
 * both.
 */
private fun contentFromComplete(completeContent: CompleteContentRelation): Content {
    return Content(
        completeContent.content.id,
        completeContent.content.text_order,
        completeContent.content.text,
        crossRefFromEntity(completeContent.crossRefs.firstOrNull()),
        intraRefFromEntity(completeContent.intraRefs.firstOrNull())
    )
}

/**
 * Field-for-field copy of an asset row, including its crossRef, assetRef and link.
 */
private fun assetFromEntity(assetEntity: AssetEntity): Asset {
    return Asset(
        id = assetEntity.id,
        crossRef = assetEntity.crossRef,
        content = assetEntity.content,
        assetRef = assetEntity.assetRef,
        title = assetEntity.title,
        caption = assetEntity.caption,
        source = assetEntity.source,
        link = assetEntity.link
    )
}

/**
 * Wraps the plain Content with full lists of assets, styles, intra-refs and cross-refs, in the
 * relation's order. The first reference of each kind therefore appears both inside the Content and
 * at the head of its list.
 */
private fun completeContentFromComplete(completeContent: CompleteContentRelation): CompleteContent {
    val nc = contentFromComplete(completeContent)
    val assets = completeContent.assets.map {
        assetFromEntity(it)
    }
    val style = completeContent.styles.map {
        styleFromEntity(it)
    }
    val intraRef = completeContent.intraRefs.map {
        intraRefFromEntity(it)
    }
    val crossRef = completeContent.crossRefs.map {
        crossRefFromEntity(it)
    }
    return CompleteContent(
        nc, assets, style, intraRef, crossRef
    )
}

/**
 * Builds an Item whose contents are mapped to plain Content objects, so each content keeps only
 * its first cross-reference and intra-reference.
 */
fun itemFromComplete(categoryItem: CategoryItem): Item {
    val contentList = categoryItem.contents.map {
        contentFromComplete(it)
    }
    val item = categoryItem.item
    return Item(item.id, item.annotation, item.itemId, item.orderValue, item.parent, contentList)
}

/**
 * Pairs the plain Item with the complete form of the same contents, so each content relation is
 * mapped twice: once inside the Item and once here.
 */
private fun completeItemFromComplete(categoryItem: CategoryItem): CompleteItem {
    val i = itemFromComplete(categoryItem)
    val contentList = categoryItem.contents.map {
        completeContentFromComplete(it)
    }

    return CompleteItem(i, contentList)
}

/**
 * Delegates to the chapter entity's toChapter conversion; glossary items and sections are added
 * afterwards by completeChapterFromComplete.
 */
private fun chapterFromComplete(chapterDetail: ChapterDetail): Chapter {
    return chapterDetail.chapter.toChapter()
}


/**
 * orderValue is assigned after construction through apply, because the constructor takes only the
 * id and the content and item lists.
 */
private fun paragrapheFromComplete(paragraphe: CompleteParagrapheRelation): Paragraphe {
    val order = paragraphe.paragraph.order_value
    val cl = paragraphe.contents.map {
        contentFromComplete(it)
    }
    val il = paragraphe.items.map {
        itemFromComplete(it)
    }
    return Paragraphe(paragraphe.paragraph.id, cl, il).apply { orderValue = order }
}

/**
 * Top of the chapter tree: maps the chapter, then every glossary item and section through their
 * complete mappers, keeping the relation's order.
 */
fun completeChapterFromComplete(chapterDetail: ChapterDetail): CompleteChapter {
    val chapter = chapterFromComplete(chapterDetail)
    val glossaryitems = chapterDetail.glossaryItems.map {
        completeGlossaryItemFromComplete(it)
    }
    val sectionList = chapterDetail.sections.map {
        completeSectionFromComplete(it)
    }
    return CompleteChapter(chapter, glossaryitems, sectionList)
}

/**
 * Builds the light Section first, then the complete paragraphs and items, so each paragraph and
 * item relation is walked by both paths.
 */
fun completeSectionFromComplete(section: CompleteSectionRelation): CompleteSection {
    val nSection = sectionFromComplete(section)
    val completeParagraphe = section.paragraphs.map {
        completeParagrapheFromComplete(it)
    }
    val completeItems = section.items.map {
        completeItemWithContents(it)
    }
    return CompleteSection(nSection, completeParagraphe, completeItems)
}

/**
 * The constructor takes only the section's scalar fields. Items, paragraphs and style_type are
 * handed over afterwards through populateSection, and the returned object is that same populated
 * instance.
 */
fun sectionFromComplete(section: CompleteSectionRelation): Section {
    val nSection = section.section
    val ss = Section(
        nSection.id,
        nSection.annotation,
        nSection.file_name,
        nSection.sub_type,
        nSection.order_value,
        nSection.section_ref,
        nSection.title
    )
    val il = section.items.map {
        itemFromComplete(it)
    }
    val pl = section.paragraphs.map {
        paragrapheFromComplete(it)
    }
    ss.populateSection(
        il, pl, nSection.style_type
    )
    return ss
}

/**
 * Keeps the choice's assess, body and hint fields, passed as named arguments after the id.
 */
fun choicesCkFromEntity(mChoices: CKChoiceEntity): ChoicesCk {
    return ChoicesCk(
        mChoices.id,
        assess = mChoices.assess,
        bodyAnswer = mChoices.bodyAnswer,
        hint = mChoices.hint
    )
}

fun referenceFromEntity(reference: ReferenceEntity): Reference {
    return Reference(reference.id, reference.title, reference.picture)
}

/**
 * Looks up the question's reference by reference_id through syncDao, once for every question
 * mapped. An overview item with 20 questions therefore issues 20 lookups. A missing reference
 * leaves the question's reference null instead of failing.
 */
private fun questionFromEntity(questionEntity: QuestionEntity): Question {
    var reference = DatabaseAccessor.database.syncDao
        .getItem(questionEntity.reference_id)
    var ref =
        if (reference != null) referenceFromEntity(reference) else null
    return Question(
        questionEntity.id,
        questionEntity.answer,
        questionEntity.question,
        questionEntity.order_value,
        questionEntity.overview_item,
        ref
    )
}

/**
 * totalQuestions is copied from the stored total_questions column, not counted from any question
 * list.
 */
fun overviewItemFromEntity(overViewItem: OverviewItemEntity): OverviewItem {
    return OverviewItem(
        overViewItem.id,
        overViewItem.category_title,
        overViewItem.order_value,
        totalQuestions = overViewItem.total_questions
    )
}

/**
 * The question body must be non-null or the assertion throws; the choices keep the relation's
 * order.
 */
fun questionCkFromComplete(mQuestion: CompleteQuestion): QuestionCk {
    return QuestionCk(
        mQuestion.question.id,
        mQuestion.question.body!!,
        mQuestion.choices.map {
            choicesCkFromEntity(it)
        }
    )
}

/**
 * Maps a topic and all its questions through questionCkFromComplete, so a null question body
 * anywhere makes the whole topic fail.
 */
fun topicCkFromComplete(mTopic: CompleteTopic): TopicCk {
    return TopicCk(
        mTopic.topic.id,
        mTopic.topic.name,
        mTopic.questions.map {
            questionCkFromComplete(it)
        }
    )
}

/**
 * Each question goes through questionFromEntity, which reads its reference from the database.
 */
fun completeOverviewItemFromComplete(overviewItem: CompleteOverviewItemRelation): CompleteOverViewItem {
    return CompleteOverViewItem(
        overviewItemFromEntity(overviewItem.overviewItem),
        overviewItem.questions.map { questionFromEntity(it) }
    )
}

/**
 * Each glossary text gets its assets, cross-refs, intra-refs and styles mapped into a
 * CompleteGlossaryText. The arguments put crossRef before intraRef, the reverse of the
 * CompleteContent order.
 */
fun completeGlossaryItemFromComplete(completeGlossaryItem: CompleteGlossaryItemRelation): CompleteGlossaryItem {
    val nItem = completeGlossaryItem.glossaryItem.toGlossaryItem()
    val nText = completeGlossaryItem.glossaryTexts.map {
        val gText = it.glossaryText.toGlossaryText()
        val asset = it.assets.map { assetFromEntity(it) }
        val crossRef = it.crossRefs.map { crossRefFromEntity(it) }
        val intraRef = it.intraRefs.map {
            intraRefFromEntity(it)
        }
        val style = it.styles.map { styleFromEntity(it) }
        CompleteGlossaryText(gText, asset, crossRef, intraRef, style)
    }

    return CompleteGlossaryItem(nItem, nText)
}

/**
 * Like completeSectionFromComplete, this combines the light Paragraphe with complete contents and
 * items, so each content relation is mapped more than once.
 */
fun completeParagrapheFromComplete(paragraphe: CompleteParagrapheRelation): CompleteParagraphe {
    val nPara = paragrapheFromComplete(paragraphe)
    val nContent = paragraphe.contents.map {
        completeContentFromComplete(it)
    }
    val nCompleteItem = paragraphe.items.map {
        completeItemFromComplete(it)
    }
    return CompleteParagraphe(nPara, nContent, nCompleteItem)
}

/**
 * A null input gives a null result. Only sections whose hidden flag is exactly 0 are kept, so a
 * section with hidden 1 or any other non-zero value is dropped. The category itself is returned
 * whatever its own hidden flag holds.
 */
fun completeHomeCategoryFromComplete(homeCategory: CategoryWithSections?): CompleteHomeCategory? {
    return if (homeCategory != null) {
        val entityCategory = homeCategory.category
        val category = homeCategoryFromEntity(entityCategory)
        val homeSections = homeCategory.sections.filter { item ->
            item.hidden == 0
        }.map {
            homeSectionFromEntity(it)
        }
        CompleteHomeCategory(category, homeSections)
    } else {
        null
    }
}

/**
 * Keeps the stored HTML fragment together with its style_type.
 */
private fun styleFromEntity(style: StyleEntity): Style {
    return Style(
        style.id,
        style.html_content,
        style.style_type
    )
}

/**
 * Builds the same shape as completeItemFromComplete; completeSectionFromComplete uses this one for
 * the section's items.
 */
fun completeItemWithContents(categoryItem: CategoryItem): CompleteItem {
    val item = itemFromComplete(categoryItem)
    val contentList = categoryItem.contents.map {
        completeContentFromComplete(it)
    }
    return CompleteItem(item, contentList)
}

/**
 * name and startsBy must both be non-null or the assertions throw, while nameFormatHTML may stay
 * null. The details keep their relation order.
 */
fun constantFromComplete(mConstant: ConstantWithDetails): Constant {
    return Constant(
        mConstant.constant.id,
        mConstant.constant.name!!,
        mConstant.constant.startsBy!!,
        mConstant.constant.conversionMax,
        mConstant.constant.conversionMin,
        mConstant.constant.nameFormatHTML,
        mConstant.details.map {
            constantDetailFromEntity(
                it
            )
        }
    )
}

/**
 * Carries each detail's conventional and SI unit and value side by side, with no conversion
 * between them.
 */
fun constantDetailFromEntity(mConstantDetail: ConstantDetailsEntity): ConstantDetail {
    return ConstantDetail(
        mConstantDetail.title,
        mConstantDetail.conventional_unit,
        mConstantDetail.conventional_value,
        mConstantDetail.si_unit,
        mConstantDetail.si_value
    )
}

/**
 * The subcategory title must be non-null, and each constant is mapped with constantFromComplete.
 */
fun subCategoryFromComplete(mSubCategory: CompleteSubCategory): SubCategory {
    return SubCategory(
        mSubCategory.subCategory.title!!,
        mSubCategory.constants.map {
            constantFromComplete(it)
        }
    )
}

/**
 * Constants attached directly to the category and those under its subcategories go into separate
 * lists; the category title must be non-null.
 */
fun categoryFromComplete(mCategory: CategoryWithSubcategories): Category {
    return Category(
        mCategory.category.title!!,
        mCategory.category.note,
        mCategory.constants.map {
            constantFromComplete(it)
        },
        mCategory.subcategories.map {
            subCategoryFromComplete(it)
        }
    )
}

/**
 * Narrows a MinimumSection2 row to id, title and subType, ready for groupItemFromMinimumSection or
 * groupItemFromSectionSubType.
 */
fun minimumSectionFromEntity(minimumSection: MinimumSection2): MinimumSection {
    return MinimumSection(
        minimumSection.id,
        minimumSection.title,
        subType = minimumSection.sub_type
    )
}

/**
 * Differs from groupItemFromMinimumSection only in its type code, 12 instead of 11, so rows built
 * by the two can be told apart.
 */
fun groupItemFromSectionSubType(minimumSection: MinimumSection): SearchItem {
    return SearchItem(
        id = minimumSection.id,
        userId = 0,
        type = 12,
        contentType = minimumSection.subType,
        contentSubType = minimumSection.subType,
        title = minimumSection.title,
        date = Date()
    )
}

/**
 * Narrows a MinimumGlossary2 row, mapping sub_type to subType, ready for
 * groupItemFromMinimumGlossary.
 */
fun minimumGlossaryFromEntity(minimumGlossary: MinimumGlossary2): MinimumGlossary {
    return MinimumGlossary(
        minimumGlossary.id,
        minimumGlossary.title,
        type = minimumGlossary.type,
        subType = minimumGlossary.sub_type
    )
}
}
