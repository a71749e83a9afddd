package app.content3

/**
 * Question-answer pair; overview_item links to OverviewItemEntity by id.
 */
data class QuestionEntity(
    var id: Int,
    var answer: String?,
    var question: String?,
    var order_value: Int,
    var overview_item: Int,
    var reference_id: Int
)
