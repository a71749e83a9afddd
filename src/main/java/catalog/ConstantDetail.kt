package catalog

/**
 * Every field is nullable and mutable, so a detail may carry conventional, SI values, both or
 * none.
 */
data class ConstantDetail2(
  var title: String?,
  var conventionalUnit: String?,
  var conventionalValue: String?,
  var siUnit: String?,
  var siValue: String?
)
