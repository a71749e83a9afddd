/*
 * Serializable home category record with nullable fields; homeType maps the numeric type to a
 * ContentType on each read.
 */
package com.garvirio.core.entities

import app.content2.ContentHelper
import app.glossary.ContentType
import java.io.Serializable

data class HomeCategory(
    var id: Int?,
    var title: String?,
    var description: String?,
    var hidden: Int?,
    var ordre: Int?,
    var type: Int?,
    var activated: Int?,
    var subDescription: String?,
    var coverImage: String?
) : Serializable {
    val homeType: ContentType
        get() {
            // Throws when type is null, because the !! runs before the lookup.
            return ContentHelper.getInstance().toContentType(type!!)
        }

}
