/*
 * One detail row of nullable conventional and SI values and units.
 */
package catalog

data class ConstantDetail(
  var title: String?,
  var conventional_unit: String?,
  var conventional_value: String?,
  var si_unit: String?,
  var si_value: String?
) {
  /** The names the lab-value rows read. */
  val siValue: String? get() = si_value
  /**
   * Each getter reads its var on every access, so reassignments show through.
   */
  val siUnit: String? get() = si_unit
  val conventionalValue: String? get() = conventional_value
  val conventionalUnit: String? get() = conventional_unit
}
