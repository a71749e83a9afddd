package app.content.sync

import app.data.local.ContentDao
import app.data.local.ContentRepositoryImpl
import com.garvirio.core.entities.NewChapters
import sections.HomeSectionSource

/**
 * With access, only keys not yet stored are switched on, so flags already present keep their
 * values; without access every category is switched off.
 */
fun syncTitles(
    joinAccess: Boolean,
    contentRepository: ContentDao = ContentRepositoryImpl.instance,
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
    contentRepository: ContentDao = ContentRepositoryImpl.instance,
) {
    // An unknown section or one with no title changes nothing, and only an existing flag is
    // switched off.
    HomeSectionSource.findSection(sectionId)?.title?.let { title ->
        if (contentRepository.hasConstantKey(title)) {
            contentRepository.setFlagEnabled(title, false)
        }
    }
}

/**
 * Only missing chapter flags are added as enabled; existing ones are never reset.
 */
fun syncNewChapters(
    contentRepository: ContentDao = ContentRepositoryImpl.instance,
) = NewChapters.values().forEach {
    if (contentRepository.hasConstantKey(it.title).not())
        contentRepository.setFlagEnabled(it.title, true)
}
