/*
 * Holds one process-wide ContentBridge; glossaryPort must be set, for example through
 * GlossaryConfig.bind, before contentBridge() reads it.
 */
package app.glossary.spans

import android.content.Context

object SpanFactory {
    fun register(integrate: (GlossaryProvider) -> Unit) {
        integrate(GlossaryProvider())
    }

    fun setContext(context: Context) {}
    lateinit var glossaryPort: ContentBridge

    fun contentBridge(): ContentBridge = glossaryPort
}
