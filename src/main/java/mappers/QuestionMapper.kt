/*
 * For example, a first category holding questions with orderValue 3 and 1 yields the 1 as number 0
 * and the 3 as number 1, both at position 0. The second category's cards follow at position 1.
 * totalQuestions is copied as stored, not counted.
 */
package mappers

import faq.Question2
import faq.QuestionCategory

/**
 * Flattens the revision categories into one list of cards: each question, in its order, with its
 * category's title, the category's position in the list (orderValueCategory, as the category list
 * passes it) and its own zero-based number in the category (orderValue).
 */
class QuestionMapper {
    fun map(categories: List<QuestionCategory>): List<Question2> =
        categories.flatMapIndexed { position, category ->
            category.questions.sortedBy { it.orderValue }.mapIndexed { number, question ->
                Question2(question.question, question.answer, number, question.reference,
                    category.categoryTitle, position, category.totalQuestions)
            }
        }
}
