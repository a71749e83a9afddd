/*
 * Every lookup has a nullable result, so callers must handle a missing chapter, key, glossary item
 * or category. Two checks report whether a type or subtype number is unavailable.
 */
package navigation

import app.content6.Chapter2
import app.content6.GlossaryItem2
import app.content6.HomeCategoryTree

/**
 * Port through which the favourites screens look up content (FavoriteManager.favoritePort);
 * app.content5.ProgressRepositoryImpl implements it over the content database.
 */
interface ProgressRepository {
    fun getChapter(chapterId: Int): Chapter2?

    fun getSubTypeKey(subType: Int): String?

    fun getGlossary(itemId: Int): GlossaryItem2?

    fun isTypeUnavailable(type: Int): Boolean

    fun isSubTypeUnavailable(subType: Int): Boolean

    fun getHomeCategory(type: Int): HomeCategoryTree?
}
