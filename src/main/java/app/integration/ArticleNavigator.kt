/*
 * Opens an article in a single call, passing the bundle, content type and title through together.
 */
package app.integration

import android.os.Bundle
import app.glossary.ContentType

/**
 * Port through which the article list opens an article (IntegrationHost.port); the main screen
 * implements it.
 */
interface ArticleNavigator {
    fun navigateToArticle(bundle: Bundle, type: ContentType, title: String)
}
