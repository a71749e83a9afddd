/*
 * Plain data holder for a question; only id and overviewItem cannot be null.
 */
package com.garvirio.core.entities

data class Question(
    var id: Int,
    var answer: String?,
    var question: String?,
    var orderValue: Int?,
    var overviewItem: Int,
    var reference: Reference?
)
