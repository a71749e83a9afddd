/*
 * Holds a topic's string id, an optional name and its QuestionCk entries.
 */
package com.garvirio.core.entities

data class TopicCk(
        var id: String,
        var name: String?,
        var PFCKQuestion: List<QuestionCk>
)
