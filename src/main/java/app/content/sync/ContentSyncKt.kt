package app.content.sync

import app.data.local.ContentDao
import app.data.local.ContentRepositoryImpl
import com.garvirio.core.entities.NewChapters
import app.home.getHomeSection

/**
 * With access, only keys not yet stored are switched on, so flags already present keep their
 * values; without access every category is switched off.
 */
fun syncTitles(
    joinAccess: Boolean,
    contentRepository: ContentDao = ContentRepositoryImpl,
) = ContentCategory.values().forEach {
    if (joinAccess) {
        if (contentRepository.hasConstantKey(it.key).not())
            contentRepository.setFlagEnabled(it.key, true)
    } else {
        contentRepository.setFlagEnabled(it.key, false)
    }
}

fun syncSection(
    sectionId: Int,
    contentRepository: ContentDao = ContentRepositoryImpl,
) {
    // An unknown section or one with no title changes nothing, and only an existing flag is
    // switched off.
    getHomeSection(sectionId)?.title?.let { title ->
        if (contentRepository.hasConstantKey(title)) {
            contentRepository.setFlagEnabled(title, false)
        }
    }
}

/**
 * Only missing chapter flags are added as enabled; existing ones are never reset.
 */
fun syncNewChapters(
    contentRepository: ContentDao = ContentRepositoryImpl,
) = NewChapters.values().forEach {
    if (contentRepository.hasConstantKey(it.title).not())
        contentRepository.setFlagEnabled(it.title, true)
}

/**
 * The content whose new-content flag the main screen keeps, keyed by its home section title (the
 * string names of the content database's home_section.title).
 */
enum class ContentCategory(val key: String) {
    ANATOMY("section_anatomy_title"),
    FLUID("section_fluid_title"),
    WOUND("section_wound_title"),
    MEDICATION("section_medication_title"),
    ADMISSION("section_admission_title"),
    PROCEDURES("section_procedures_title"),
}

/**
 * After an update every category counts as new again: each flag is switched back on.
 */
fun resetSync(
    contentRepository: ContentDao = ContentRepositoryImpl,
) = ContentCategory.values().forEach {
    contentRepository.setFlagEnabled(it.key, true)
}
