package we

/**
 * A row of the indicator's viewedContent table: content versionNumberId (IdContent), at version
 * languageId (VersionContent), viewed by user indexId (IdUser). The Java DAO reads the
 * column-named getters given by @get:JvmName.
 */
class ViewedContentEntity(
    @get:JvmName("getIdViewedContent") val id: Int? = null,
    @get:JvmName("getVersionContent") val languageId: Int? = null,
    @get:JvmName("getIdContent") val versionNumberId: Int? = null,
    @get:JvmName("getIdUser") val indexId: String? = null
)
