package app.content3

/**
 * Lightweight section projection; title non-null, unlike SectionRoomEntity.title.
 */
data class MinimumSection2(
    val id: Int,
    val title: String,
    val sub_type: Int
)
