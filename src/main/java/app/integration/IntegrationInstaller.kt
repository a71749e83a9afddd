/*
 * Stores the given navigator as IntegrationHost's shared port, replacing any earlier one.
 */
package app.integration

class IntegrationInstaller {

    fun install(port: ArticleNavigator) {
        IntegrationHost.port = port
    }
}
