package app.content3

/**
 * Lightweight section projection; title non-null, unlike SectionEntity.title.
 */
data class MinimumSection2(
    val id: Int,
    val title: String,
    val sub_type: Int
)
