/*
 * Looks up a home section by id in a content store and decides whether it counts as activated for
 * a user session. The content store defaults to the ContentRepositoryImpl object, and each call
 * that omits the session store builds a new UserSessionImpl.
 */
package app.home

import app.content.sync.isNewUserInRepository
import app.data.local.ContentDao
import app.data.local.ContentRepositoryImpl
import app.data.local.UserSessionImpl
import app.data.local.UserSessionStore
import com.garvirio.core.entities.HomeSection

fun getHomeSection(
    sectionId: Int,
    contentRepository: ContentDao = ContentRepositoryImpl
): HomeSection? {
    return contentRepository.getHomeSection(sectionId)
}

fun isSectionActivated(
    sectionId: Int,
    contentRepository: ContentDao = ContentRepositoryImpl,
    userRepository: UserSessionStore = UserSessionImpl()
): Boolean {
    val section = getHomeSection(sectionId, contentRepository)
    // A missing section sends null on to isNewUserInRepository.
    return isNewUserInRepository(section?.activated, userRepository)
}
