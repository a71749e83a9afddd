/*
 * Records which content a user has viewed, and reads back the viewed ids for a content id and user
 * identifier.
 */
package app.content7

import we.ViewedContentEntity

/**
 * Storage access for viewedContent rows. The methods are suspend functions: the Java
 * implementation takes a continuation and returns Object, following the suspend-call convention.
 */
interface ViewedContentDao {
    suspend fun insertViewedContent(viewedContentEntity: ViewedContentEntity)

    suspend fun getViewedContentIds(seenContentId: Int, userIdentifier: String): List<Int>
}
