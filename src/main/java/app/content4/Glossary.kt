package app.content4

import java.io.Serializable

/**
 * A glossary entry as the glossary screens show it: the item and its texts.
 */
data class Glossary(
    val detail: GlossaryItem,
    val entries: List<GlossaryEntry>?
) : Serializable
