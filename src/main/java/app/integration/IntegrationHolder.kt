/*
 * Wraps one IntegrationInstaller, which is built lazily when instance is first read.
 */
package app.integration

class IntegrationHolder {

    val instance by lazy { IntegrationInstaller() }
}
