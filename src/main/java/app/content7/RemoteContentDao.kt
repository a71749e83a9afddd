/*
 * Declares the lookups over ArticleEntry rows and one insert; every method suspends, so callers
 * run them from a coroutine. Lookups return either ids or whole entries. The nullable element
 * types of getIdsByName and getChapterIds allow null ids in those lists.
 */
package app.content7

import we.ArticleEntry

/**
 * Every lookup is a suspend function: the Java implementation hands its result to the trailing
 * continuation rather than returning it directly, so its declared return type is only Object.
 */
interface RemoteContentDao {
    suspend fun insertItem(item: ArticleEntry): Long


    suspend fun getRelatedIds(key: String, category: String): List<Int>

    /**
     * The nullable result lets the lookup yield no id for the key and offset.
     */
    suspend fun getIdAt(key: String, offset: Int): Int?

    /**
     * Takes both an offset and an index alongside the key; the result arrives as an Integer
     * through the continuation.
     */
    suspend fun getIndexOf(key: String, offset: Int, index: Int): Int?

    suspend fun getIdsByCategory(key: String, category: String): List<Int>

    suspend fun getIdsByName(name: String): List<Int?>


    suspend fun getItemsByKeys(key: String, category: String): List<ArticleEntry>


    suspend fun getItemsByKey(key: String?): List<ArticleEntry>
    /**
     * Declared non-null, unlike getIdAt, so the caller gets no null to check for a missing id.
     */
    suspend fun getItemById(id: Int): ArticleEntry

    /**
     * The count argument comes before the continuation, which always stays the last parameter in
     * the Java implementation.
     */
    suspend fun getItemsByCategory(category: String, count: Int): List<ArticleEntry>
    suspend fun getItemsByParent(parentId: Int): List<ArticleEntry>
    suspend fun getAllItems(): List<ArticleEntry>

    suspend fun getIdsForRange(key: String, value: String?, count: Int): List<Int>
    suspend fun getItemsByChapter(chapterId: Int): List<ArticleEntry>
    suspend fun getChapterIds(): List<Int?>


}
