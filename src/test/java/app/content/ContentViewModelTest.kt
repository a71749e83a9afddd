/*
 * Runs the home screen's new-content flow through the ContentViewModel that AppModule builds, over
 * a database made by the same module. A chapter with two articles is stored and one article is
 * marked viewed. The chapter must then stay new while its other article is still unviewed.
 */
package app.content

import app.data.local.UserSessionProvider
import auth.storage.AuthPreferences
import com.garvirio.core.entities.UserInformation
import di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import we.ArticleEntry
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ContentViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own database, which close()
     * shuts afterwards.
     */
    private val applicationContext = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    private val database = module.provideAppDatabase(applicationContext)

    @After
    fun close() = database.close()

    @Test
    fun viewedArticleIsNoLongerNewOnTheHomeScreen() = runBlocking {
        // A signed-in user, whose content version MainActivity raises to 1 on its first start.
        UserSessionProvider.getUserSession().saveUserInformation(UserInformation("auth0|7", "ann@example.org", true, true, true, "Ann", Date(0)))
        AuthPreferences.getInstance(applicationContext).saveNewContentVersion("auth0|7", 1)
        val contentDao = module.provideContentDao(database)
        // insertItem returns the new row id, which becomes the parent of both articles.
        val chapter = contentDao.insertItem(ArticleEntry(null, "Medicines", 1, null, true, "ENEA_UK", false)).toInt()
        contentDao.insertItem(ArticleEntry(null, "Doses", 1, chapter, false, "ENEA_UK", false))
        contentDao.insertItem(ArticleEntry(null, "Routes", 1, chapter, false, "ENEA_UK", false))
        val viewModel = module.provideListener(
            module.provideContentRepository(applicationContext, contentDao, module.provideIndicatorDao(database))
        )

        viewModel.addViewedContent("Medicines", "Doses", 0, "ENEA_UK")

        // Doses drops out once it is viewed. Medicines stays listed because its child Routes is
        // still unviewed.
        assertEquals(listOf("Medicines", "Routes"), viewModel.getNonViewedForSection("ENEA_UK"))
    }
}
