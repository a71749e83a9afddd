/*
 * Holds one search entry; only id can be reassigned, and every other field is read-only.
 */
package com.garvirio.core.entities

import java.util.Date

data class SearchItem(
    var id: Int,
    val userId: Int,
    val type: Int,
    val contentType: Int,
    val contentSubType: Int,
    val title: String,
    val date: Date
)
