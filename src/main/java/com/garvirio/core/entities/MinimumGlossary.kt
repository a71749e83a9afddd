/*
 * Holds a glossary entry's id, title, type and subtype as read-only values.
 */
package com.garvirio.core.entities

data class MinimumGlossary(
    val id: Int,
    val title: String,
    val type: Int,
    val subType: Int
)
