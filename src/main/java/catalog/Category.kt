package catalog

/**
 * Either list may be null, so a category can hold constants directly, subcategories, both or
 * neither.
 */
data class Category2(
  var title: String,
  var note: String?,
  val constants :List<Constant2>?,
  val subcategories: List<SubCategory2>?
)
