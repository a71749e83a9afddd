/*
 * Holds a question body and its list of choices; none of its fields can be null.
 */
package com.garvirio.core.entities

data class QuestionCk(
    var id: Int,
    var body: String,
    var PFCKChoices: List<ChoicesCk>
)
