/*
 * A titled category with nullable lists of constants and subcategories.
 */
package catalog

data class Category(
  var title: String,
  var note: String?,
  val constants :List<Constant>?,
  val subcategories: List<SubCategory>?
)
