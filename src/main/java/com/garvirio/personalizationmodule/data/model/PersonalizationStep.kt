/*
 * Moshi-mapped step with id, order, title, placeholder, search settings, a mutable list of
 * PersonalizationItem entries, optional skip, visibility and unlock conditions, and event keys.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizationStep(
    var skipWhen: List<String>?,
    var id: String,
    var visibleWhen: List<String>?,
    var unlockedWhen: String?,
    var order: Int,
    var title: String,
    var placeholder: String,
    var isSearchable: Boolean,
    var searchPlaceholder: String?,
    var items: MutableList<PersonalizationItem>,
    var gaEventAction: String,
    var gaEventKey: String,
    var pendoEventKey: String,
    var auth0EventKey: List<String>?
)
