package summary

import java.io.Serializable

/** A lab-value constant as a search result: its id and names, without the details. */
data class ConstantSummary(
    val id: Int,
    val name: String,
    val startsBy: String,
    val nameFormatHTML: String?
) : Serializable
