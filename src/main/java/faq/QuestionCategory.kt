/*
 * Serializable category title with its questions, sort order and total question count.
 */
package faq

import java.io.Serializable

data class QuestionCategory(val categoryTitle: String,
                            val questions: List<QuestionAnswer>, val orderValue: Int, val totalQuestions: Int) : Serializable
