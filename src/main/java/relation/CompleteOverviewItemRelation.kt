/*
 * Pairs one lateinit OverviewItemEntity with its QuestionEntity rows, which default to an empty
 * list.
 */
package relation

import app.content3.OverviewItemEntity
import app.content3.QuestionEntity

/** Room relation: a revision overview item with its questions. */
class CompleteOverviewItemRelation {
    lateinit var overviewItem: OverviewItemEntity
    var questions: List<QuestionEntity> = emptyList()
}
