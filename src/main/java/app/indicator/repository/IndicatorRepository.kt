/*
 * Every method suspends, so callers run them from a coroutine. Queries return ArticleEntry rows,
 * and insertViewed stores a viewed position for a chapter, section and language.
 */
package app.indicator.repository

import we.ArticleEntry

/**
 * The new-content indicator: which content of an app is new to the current user, and which has
 * been viewed. Implemented by ContentRepositoryImpl over the AppDatabase DAOs.
 */
interface IndicatorRepository {
    suspend fun getAllContent(): List<ArticleEntry>

    suspend fun getNonViewed(
        chapterTitle: String,
        lastViewedChapterPosition: Int,
        sectionTitle: String?
    ): List<ArticleEntry>

    /**
     * The position comes after the section title here but right after the chapter title in
     * getNonViewed; named arguments keep calls right.
     */
    suspend fun getNonViewedBySection(
        chapterTitle: String,
        sectionTitle: String?,
        lastViewedChapterPosition: Int,
        subSectionTitle: String?
    ): List<ArticleEntry>

    /**
     * The language is a String here, while updateDatabase takes it as an Int.
     */
    suspend fun insertViewed(
        chapterTitle: String,
        sectionTitle: String,
        lastViewedChapterPosition: Int,
        nextVisibleItemPosition: Int,
        currentVisibleItemPosition: Int,
        languageId: String
    )

    suspend fun getDatabaseVersion(): Int

    suspend fun updateDatabase(languageId: Int)
}
