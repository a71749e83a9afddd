/*
 * Serializable question and answer with a sort order and an optional reference, built by
 * QuestionStore.
 */
package faq

import java.io.Serializable

data class QuestionAnswer(var question: String, var answer: String, var orderValue: Int, var reference: QuestionReference?) : Serializable
