/*
 * Holds a category's id, title, optional order value and question total.
 */
package com.garvirio.core.entities

data class OverviewItem(
    var id: Int,
    var categoryTitle: String?,
    var orderValue: Int?,
    var totalQuestions: Int
)
