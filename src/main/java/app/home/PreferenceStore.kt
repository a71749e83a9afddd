/*
 * Reads home categories from a content store, as plain rows or with their relations, and checks a
 * category's activation flag against a user session store. JvmName gives Java callers these
 * top-level functions under PreferenceStore.
 */
@file:JvmName("PreferenceStore")

package app.home

import app.content.sync.isNewUserInRepository
import app.data.local.ContentDao
import app.data.local.ContentRepositoryImpl
import app.data.local.UserSessionImpl
import app.data.local.UserSessionStore
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory

fun getAllCategories(): List<CompleteHomeCategory> {
    return getCategories()
}

internal fun getHomeCategory(categoryId: Int, contentRepository: ContentDao): HomeCategory? {
    return contentRepository.getHomeCategory(categoryId)
}

/**
 * JvmOverloads also emits a no-argument overload for Java, the same call getAllCategories makes
 * from Kotlin.
 */
@JvmOverloads
fun getCategories(
    contentRepository: ContentDao = ContentRepositoryImpl
): List<CompleteHomeCategory> {
    return contentRepository.getCompleteHomeCategories()
}

fun getCompleteCategory(
    categoryId: Int,
    contentRepository: ContentDao = ContentRepositoryImpl
): CompleteHomeCategory {
    return contentRepository.getCompleteHomeCategory(categoryId)
}

fun isCategoryActivated(
    categoryId: Int,
    userRepository: UserSessionStore = UserSessionImpl(),
    contentRepository: ContentDao = ContentRepositoryImpl
): Boolean {
    // Uses the plain category row, so an unknown id sends null to isNewUserInRepository.
    val category = getHomeCategory(categoryId, contentRepository)
    return isNewUserInRepository(category?.activated, userRepository)
}
