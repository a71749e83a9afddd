/*
 * Pairs a lateinit CKQuestionEntity with its CKChoiceEntity rows, empty by default.
 */
package relation

import app.content3.CKChoiceEntity
import app.content3.CKQuestionEntity

/** Room relation: a CK question with its choices. */
class CompleteQuestion {
    lateinit var question: CKQuestionEntity
    var choices: List<CKChoiceEntity> = emptyList()
}
