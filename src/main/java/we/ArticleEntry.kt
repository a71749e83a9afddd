package we

/**
 * A row of the indicator's Content table. Kotlin callers use the property names; the Java DAO
 * reads the column-named getters given by @get:JvmName. languageId holds the content version.
 */
data class ArticleEntry(
    @get:JvmName("getIdContent") val id: Int?,
    @get:JvmName("getNameContent") val name: String,
    @get:JvmName("getVersionContent") val languageId: Int,
    @get:JvmName("getParent") var parentId: Int?,
    @get:JvmName("getHasSubContent") val hasChildren: Boolean,
    val appName: String,
    @get:JvmName("isSelected") val selected: Boolean
) {
    /** The title by which screens mark an entry as new. */
    fun key(): String = name
}
