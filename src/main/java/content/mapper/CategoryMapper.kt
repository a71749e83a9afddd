/*
 * Copies core entity objects field by field into the catalog model types and into a
 * ConstantSummary. The mapping recurses so that a category's constants and subcategories, and each
 * constant's details, are converted too. The catalog models carry no id, while the summary keeps
 * it.
 */
package content.mapper

import catalog.Category as Category2
import catalog.Constant as Constant2
import catalog.ConstantDetail as ConstantDetail2
import catalog.SubCategory as SubCategory2
import com.garvirio.core.entities.Category
import com.garvirio.core.entities.Constant
import com.garvirio.core.entities.ConstantDetail
import com.garvirio.core.entities.SubCategory
import summary.ConstantSummary

/**
 * Null constant or subcategory lists stay null rather than becoming empty.
 */
fun toCategoryModel(category: Category) = Category2(
    title = category.title,
    note = category.note,
    constants = category.constants?.map { toConstantModel(it) },
    subcategories = category.subcategories?.map { toSubCategoryModel(it) }
)

fun toConstantModel(constant: Constant) = Constant2(
    name = constant.name,
    startsBy = constant.startsBy,
    conversionMax = constant.conversionMax,
    conversionMin = constant.conversionMin,
    nameFormatHTML = constant.nameFormatHTML,
    details = constant.details.map { toConstantDetailModel(it) }
)

fun toConstantDetailModel(constantDetail: ConstantDetail) = ConstantDetail2(
    title = constantDetail.title,
    conventional_unit = constantDetail.conventional_unit,
    conventional_value = constantDetail.conventional_value,
    si_unit = constantDetail.si_unit,
    si_value = constantDetail.si_value
)

/**
 * Returns null for a null constant, so callers get a nullable summary.
 */
fun toConstantSummary(constant: Constant?) = constant?.let {
    ConstantSummary(
        id = it.id,
        name = it.name,
        startsBy = it.startsBy,
        nameFormatHTML = it.nameFormatHTML
    )
}

/**
 * Unlike a category, a subcategory's constants are mapped without a null check.
 */
fun toSubCategoryModel(subCategory: SubCategory) = SubCategory2(
    title = subCategory.title,
    constants = subCategory.constants.map { toConstantModel(it) }
)
