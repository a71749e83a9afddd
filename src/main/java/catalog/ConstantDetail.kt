package catalog

/**
 * Every field is nullable and mutable, so a detail may carry conventional, SI values, both or
 * none.
 */
data class ConstantDetail(
  var title: String?,
  var conventional_unit: String?,
  var conventional_value: String?,
  var si_unit: String?,
  var si_value: String?
)
