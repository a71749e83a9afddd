/*
 * Groups a list of Constant values under a title.
 */
package com.garvirio.core.entities

data class SubCategory(
    var title: String,
    var constants: List<Constant>
)
