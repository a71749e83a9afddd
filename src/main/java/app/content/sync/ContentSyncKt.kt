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
