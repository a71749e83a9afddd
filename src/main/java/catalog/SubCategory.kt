/*
 * A titled group whose constant list, unlike Category's, cannot be null.
 */
package catalog

data class SubCategory(
    var title: String,
    val constants :List<Constant>
)
