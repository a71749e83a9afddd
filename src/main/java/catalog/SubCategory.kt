package catalog

/**
 * Unlike Category2, the constants list here is non-null, so a subcategory always has a list,
 * possibly empty.
 */
data class SubCategory2(
    var title: String,
    val constants :List<Constant2>
)
