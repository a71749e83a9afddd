/*
 * Moshi-mapped record holding a title, sort order, value and optional visibleWhen string.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizationItem (
    var title: String, 
    var order: Int,
    var value: String,
    var visibleWhen: String?
)
