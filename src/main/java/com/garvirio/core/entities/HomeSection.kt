/*
 * Serializable home section record whose fields default to zero or empty text; contentSubType maps
 * subType to a GlossaryType on each read.
 */
package com.garvirio.core.entities

import app.content2.ContentHelper
import app.glossary.GlossaryType
import java.io.Serializable

data class HomeSection(
    var id: Int?=0,
    var title: String?="",
    var subTitle: String?="",
    var description: String?="",
    var subDescription: String?="",
    var hidden: Int?=0,
    var ordre: Int?=0,
    var background: String?="",
    var cover: String?="",
    var picture: String?="",
    var subType: Int?=0,
    var activated: Int?=0,
    var homeCategory: Int?=0
) : Serializable {
    /**
     * Throws when subType is null, since only an omitted argument gets the 0 default.
     */
    val contentSubType: GlossaryType
    get() = ContentHelper.getInstance().toGlossaryType(subType!!)
}
