/*
 * Holds a section's id, title and subtype as read-only values.
 */
package com.garvirio.core.entities

data class MinimumSection(
    val id: Int,
    val title: String,
    val subType: Int
)
