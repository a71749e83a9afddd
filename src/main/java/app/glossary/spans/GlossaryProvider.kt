/*
 * Lazily builds one GlossaryConfig per provider and returns that same instance each time.
 */
package app.glossary.spans

class GlossaryProvider {
    private val config: GlossaryConfig by lazy { GlossaryConfig() }

    fun binder(): GlossaryConfig = config
}
