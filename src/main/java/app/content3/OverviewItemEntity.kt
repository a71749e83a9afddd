/*
 * Mutable record pairing an optional category title with integer order_value and total_questions
 * fields.
 */
package app.content3

data class OverviewItemEntity(
    var id: Int,
    var category_title: String?,
    var order_value: Int,
    var total_questions: Int
)
