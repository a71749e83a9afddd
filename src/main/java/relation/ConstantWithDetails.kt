/*
 * Pairs a lateinit ConstantEntity with its ConstantDetailsEntity rows, empty by default.
 */
package relation

import app.content3.ConstantDetailsEntity
import app.content3.ConstantEntity

/** Room relation: a lab-value constant with its details. */
class ConstantWithDetails {
    lateinit var constant: ConstantEntity
    var details: List<ConstantDetailsEntity> = emptyList()
}
