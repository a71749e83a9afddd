/*
 * Groups a title with constants and subcategories, either of which may be null.
 */
package com.garvirio.core.entities

data class Category(var title: String, var note: String?,
                    var constants: List<Constant>?, var subcategories: List<SubCategory>?)
