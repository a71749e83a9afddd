/*
 * Serializable question that combines QuestionAnswer's fields with its category's title, order and
 * total question count.
 */
package faq

import java.io.Serializable

data class Question2(var question: String, var answer: String, var orderValue: Int, var reference: QuestionReference?, val categoryTitle: String, val orderValueCategory: Int, val totalQuestions: Int) : Serializable
