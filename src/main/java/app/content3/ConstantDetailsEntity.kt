/*
 * Mutable record holding a title plus conventional and SI unit-value string pairs, keyed by id and
 * constant_id.
 */
package app.content3

data class ConstantDetailsEntity(
    var id: Int,
    var title: String?,
    var conventional_unit: String?,
    var conventional_value: String?,
    var si_unit: String?,
    var si_value: String?,
    var constant_id: Int)
