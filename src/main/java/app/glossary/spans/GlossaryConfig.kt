/*
 * Hands a context and a ContentBridge to the shared SpanFactory object.
 */
package app.glossary.spans

import android.content.Context

class GlossaryConfig {
    fun register(context: Context) {
        SpanFactory.setContext(context)
    }
    fun bind(port: ContentBridge) {
        SpanFactory.glossaryPort = port
    }
}
