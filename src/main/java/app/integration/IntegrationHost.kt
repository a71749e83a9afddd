/*
 * Holds the shared ArticleNavigator port; integrate hands a new holder to the caller's block.
 */
package app.integration

object IntegrationHost {

    lateinit var port: ArticleNavigator

    fun integrate(integrate: (IntegrationHolder) -> Unit) {
        integrate.invoke(IntegrationHolder())
    }
}
