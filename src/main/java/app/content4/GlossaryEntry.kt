package app.content4

import java.io.Serializable

/**
 * One text of a glossary entry, with the pictures, links, inner references and styles it carries.
 */
data class GlossaryEntry(
    val glossaryText: GlossaryText,
    val assets: List<Asset>?,
    val crossRefs: List<CrossRef>,
    val intraRefs: List<IntraRef>,
    val styles: List<Style2>?
) : Serializable
