/*
 * Holds a constant's name, startsBy text, optional conversion limits and details.
 */
package catalog

data class Constant(
  val name :String,
  val startsBy :String,
  val conversionMax: String?,
  val conversionMin: String?,
  val nameFormatHTML: String?,
  val details: List<ConstantDetail>,
)
